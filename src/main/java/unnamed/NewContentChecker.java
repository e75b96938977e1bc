/*
 * Background thread that asks the server for content newer than the saved lastID, or parses a line
 * it was given, and shows a notification when new items exist. Each successful reply with a real
 * id moves the saved lastID forward, so the next check asks only for later content. The new count
 * is also added to the static CheckAlarmReceiver.unreadCount, and the notification goes out
 * through the receiver's notificationManager.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.ralrotra.client904434.AlarmAlert;
import cn.ralrotra.client904434.CheckAlarmReceiver;
import cn.ralrotra.client904434.R;

public final class NewContentChecker extends Thread
{
	private CheckAlarmReceiver receiver;
	private Context context;
	/**
	 * Response text supplied by the caller; when it is null, run fetches the response over HTTP.
	 */
	private String line;
	
	public NewContentChecker(CheckAlarmReceiver receiver, Context context)
	{
		super();
		this.receiver = receiver;
		this.context = context;
	}

	// TuisongService hands in the line its socket read instead of fetching NewCheck.
	public NewContentChecker(CheckAlarmReceiver receiver, Context context, String line)
	{
		this(receiver, context);
		this.line = line;
	}
	
	public final void run()
	{
		int newCount = 0;
		String lastID = "";
		try
		{
			AppHelper.log("CheckNewService", "Checking new content...");
			SharedPreferences prefs = context.getSharedPreferences(
					"cn.ralrotra.client904434_preferences", 0);
			boolean isVibrate = prefs.getBoolean("vibrate", false);
			// The default "0" is used when nothing has been saved yet.
			lastID = prefs.getString("lastID", "0");

			String url = AppConfig.getServerUrl(context, "")
					+ "/content/NewCheck." + AppConfig.pageExt
					+ "?ZID=0&LastID=" + lastID + AppConfig.getCommonParams(context);
			// When a line was supplied, no network request is made and the line is parsed instead.
			NewCheckResult pushResult = new NewCheckResult(line != null ? line : HttpClient.request(
					context, url, 0, false, true));

			PushMessage message = new PushMessage();

			message.newContent = pushResult.content;
			// An empty lastId becomes 0. Any other non-numeric value makes parseLong throw, and
			// the outer catch logs it, so no notification appears.
			message.newLastId = pushResult.lastId.equals("") ? 0 : Long.parseLong(pushResult.lastId);
			message.zhuiType = pushResult.zhuiType;
			message.zhuiId = pushResult.zhuiId;
			AppHelper.log("CheckNewService", "OK,LastID:" + pushResult.lastId
					+ ",newCount:" + pushResult.newCount);
			if (pushResult.status.success)
			{
				// Only a non-empty id other than "0" replaces the saved one, so a reply without a
				// new id keeps the previous position. commit writes synchronously, which runs on
				// this worker thread.
				if (!pushResult.lastId.equals("0") && !pushResult.lastId.equals(""))
				{
					lastID = pushResult.lastId;
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("lastID", lastID);
					editor.commit();
				}
				newCount = pushResult.newCount;
				AppHelper.log("CheckNewService", "OK,LastID:" + lastID
						+ ",newCount:" + newCount);
				// A count of zero ends the run without a notification, although lastID may already
				// have been saved.
				if (newCount != 0)
				{
					CheckAlarmReceiver.unreadCount = CheckAlarmReceiver.unreadCount + newCount;
					CharSequence tickerText = context
							.getString(R.string.zhui_page_myconsumetitle);
					long when = System.currentTimeMillis();
					CharSequence contentTitle = context
							.getString(R.string.zhui_page_title)
							+ context
									.getString(R.string.zhui_page_myconsumetitle)
							+ context.getString(R.string.zhui_page_button_new);
					CharSequence contentText = pushResult.content;
					Intent notificationIntent = new Intent(context,
							AlarmAlert.class);
					Bundle bundle = new Bundle();
					bundle.putInt("SCID", message.scid);
					bundle.putInt("SoftID", message.softId);
					bundle.putLong("NewLastID", message.newLastId);
					bundle.putString("NewContent", message.newContent);
					bundle.putInt("ZhuiType", message.zhuiType);
					bundle.putInt("ZhuiID", message.zhuiId);
					notificationIntent.putExtras(bundle);

					// Request code 0 together with FLAG_UPDATE_CURRENT replaces the extras of any
					// existing pending intent, so a tap opens AlarmAlert with the newest bundle.
					PendingIntent contentIntent = PendingIntent.getActivity(
							context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

					Notification notification = new Notification(
							R.drawable.zhuiicon, tickerText, when);
					notification.defaults |= Notification.DEFAULT_SOUND;
					if (isVibrate)
					{
						notification.defaults |= Notification.DEFAULT_VIBRATE;
					}
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					notification.setLatestEventInfo(context, contentTitle,
							contentText, contentIntent);
					AppHelper.log("CheckNewService", "Ready notify:" + newCount);
					// The fixed id 1 makes each notification replace the one before it instead of
					// stacking.
					receiver.notificationManager.notify(1, notification);
				}
			}
		} catch (Exception err)
		{
			// Any failure, whether from the network, parsing or notification, is only logged, and
			// the thread then ends.
			AppHelper.log("CheckNewService", "error2:" + err.getMessage());
		}
	}
}
