/*
 * Handles payment result messages. For a message with what equal to 1, it closes the progress
 * dialog, extracts the resultStatus field and checks the whole result against the response's
 * verify key. It then finishes the activity for the success status, and shows an alert for any
 * other outcome. Messages with other codes only reach the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client904434.PaylistActivity;

public final class PayResultHandler extends Handler
{
	public PayResultHandler(PaylistActivity act)
	{
		activity = act;
	}

	private PaylistActivity activity;

	@Override
	public final void handleMessage(Message msg)
	{
		try
		{
			PayResultParser parser;
			String resultInfo = (String)msg.obj;
			String resultStatus;
			switch(msg.what)
			{
			// 支付宝支付流程
			case 1:
				activity.dismissProgress();
				try
				{
					// Takes the text between "resultStatus=" and ";memo=", e.g.
					// "resultStatus={abc};memo=x" gives "{abc}"; if ";memo=" is missing, substring
					// throws and the catch below shows the raw result.
					resultStatus = resultInfo.substring(resultInfo.indexOf("resultStatus=")
							+ "resultStatus=".length(), resultInfo.indexOf(";memo="));
					parser = new PayResultParser(resultInfo);
					// A verify result of 1 shows an alert even when the status itself reports
					// success.
					if(parser.verify(PaylistActivity.getPayResponse(activity).verifyKey) == 1)
						AppHelper.showAlert(activity, activity.getString(2131165216),
							activity.getResources().getString(2131165381),
							android.R.drawable.ic_dialog_alert);
					else if(resultStatus.equals("{9000}"))
					{
						// The action item's uiControl value is returned to the caller as the
						// result code.
						activity.setResult(activity.actionItem.uiControl);
						activity.finish();
					}
					else
					{
						// The outer braces are stripped to build a resource name, e.g. "{abc}"
						// gives alpay_error_abc; an unknown name gives id 0, getString then
						// throws, and the catch shows the raw result instead.
						String errStr = "alpay_error_" + resultStatus.substring(1, resultStatus.length() - 1);
						int strId = activity.getResources().getIdentifier(errStr, "string",
								activity.getPackageName());
						AppHelper.showAlert(activity, activity.getString(2131165216),
								activity.getString(strId), 2130837626);
					}
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
					AppHelper.showAlert(activity, activity.getString(2131165216), resultInfo, 2130837626);
				}
				break;
			}
			super.handleMessage(msg);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
