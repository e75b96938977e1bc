/*
 * Fetches payment order data in the background and then starts payment on the UI thread.
 * doInBackground builds the PayGet URL from the action item and the pay type, fetches it and
 * stores the parsed PayResponse on the activity. If the response reports success, onPostExecute
 * passes the order info and the activity's pay handler to PayProcessor. A failed response or an
 * exception in either step shows a short toast instead.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client904434.PaylistActivity;

public final class PayQueryTask extends AsyncTask
{
	public PayQueryTask(PaylistActivity act, ActionItem item, Context context, int type)
	{
		activity = act;
		payInfo = item;
		this.context = context;
		this.type = type;
	}

	private PaylistActivity activity;
	private ActionItem payInfo;
	private Context context;
	private int type;
	private boolean success;

	@Override
	protected final Object doInBackground(Object... params)
	{
		try
		{

			PayResponse payResponse;
			PaylistActivity act = activity;
			Context context = this.context;
			ActionItem actionitem = payInfo;
			int i = type;
			String url = AppConfig.getServerUrl(context, actionitem.siteUrl) + "/pay/PayGet." + AppConfig.pageExt + "?"
				+ "ActionID=" + actionitem.actionId + "&"
				+ "SourceID=" + actionitem.sourceId + "&"
				+ "ZID=" + actionitem.zid + actionitem.zidSuffix + "&"
				+ "PayType=" + i + "&"
				+ "UIControl=" + actionitem.uiControl
			+ AppConfig.getCommonParams(context);
			// The item's cache time is passed on, and the flag after it is true only for a
			// non-negative value; e.g. cacheTime -1 gives false and 0 gives true.
			payResponse = new PayResponse(HttpClient.request(context, url, actionitem.cacheTime, 
					actionitem.cacheTime >= 0, false));
			PaylistActivity.setPayResponse(act, payResponse);
			if(PaylistActivity.getPayResponse(activity).status.success)
				success = true;
			else
				success = false;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		// success keeps its default of false when an exception is thrown, so onPostExecute then
		// shows the failure toast.
		return Boolean.valueOf(success);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		// The success field is read here instead of the result argument; both hold the same value.
		if(success == true)
			try
			{
				PayProcessor payProcessor = new PayProcessor();
				// When pay returns true, the current progress dialog is dismissed and a new one is
				// stored on the activity, for the pay handler to close later.
				if(payProcessor.pay(PaylistActivity.getPayResponse(activity).orderInfo,
						PaylistActivity.getPayHandler(activity), 1, activity))
				{
					activity.dismissProgress();
					PaylistActivity.setProgressDialog(activity,
							AppHelper.showProgress(activity, null, activity.getString(2131165248), false));
				}
			}
			catch(Exception ex)
			{
				Toast.makeText(activity, 2131165382, Toast.LENGTH_SHORT).show();
			}
		else
			Toast.makeText(activity, 2131165382, Toast.LENGTH_SHORT).show();
		super.onPostExecute(result);
	}
}
