/*
 * Handles each alarm broadcast: it reads the notice switch and hour window from the app's
 * preferences, returns early outside them, and otherwise stores the notification manager and
 * starts a NewContentChecker with this receiver.
 */
package cn.ralrotra.client904434;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import unnamed.NewContentChecker;

public class CheckAlarmReceiver extends BroadcastReceiver {

	public static int alarmState;
	public static int notifyCount;
	public static int unreadCount;
	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Checks run only while background notices are on, between the start and end hour of the local settings.
		SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client904434_preferences", Context.MODE_PRIVATE);
		// parseInt throws on a non-numeric stored hour, which ends onReceive before any check
		// starts.
		int start = Integer.parseInt(prefs.getString("starttime", "0"));
		int end = Integer.parseInt(prefs.getString("endtime", "24"));
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// With start 8 and end 22, hour 23 is skipped. When start exceeds end the window wraps
		// midnight: with 22 and 6, hour 3 runs and hour 12 is skipped. Equal start and end skip
		// every hour.
		if (!prefs.getBoolean("bgnotification", true) || (start <= end ? hour < start || hour >= end : hour < start && hour >= end))
			return;
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		new NewContentChecker(this, context).start();
	}
}
