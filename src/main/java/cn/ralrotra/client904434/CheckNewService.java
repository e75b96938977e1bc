/*
 * Schedules background checks: each start command reads the preferences and either stops the
 * service or sets a repeating RTC wake-up alarm that broadcasts to CheckAlarmReceiver, which does
 * the checking. onDestroy cancels that alarm.
 */
package cn.ralrotra.client904434;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import unnamed.ServiceBinder;

// Background check by HTTP: an alarm runs CheckAlarmReceiver every `interval` minutes.
public class CheckNewService extends Service {

	private PendingIntent alarmIntent;

	@Override
	public IBinder onBind(Intent intent) {
		return new ServiceBinder(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SharedPreferences prefs = getSharedPreferences("cn.ralrotra.client904434_preferences", MODE_PRIVATE);
		// the user turned background notices off in the local settings
		if (!prefs.getBoolean("bgnotification", true)) {
			stopSelf();
			return START_NOT_STICKY;
		}
		// "interval" is in minutes, so "30" gives 1,800,000 ms; a non-numeric value throws here.
		long period = Long.parseLong(prefs.getString("interval", "30")) * 60000L;
		// The same request code and intent with FLAG_UPDATE_CURRENT reuse one PendingIntent, so a
		// repeated start replaces the alarm instead of adding a second.
		alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class),
				PendingIntent.FLAG_UPDATE_CURRENT);
		((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis(), period, alarmIntent);
		// START_STICKY asks the system to recreate the service if its process is killed.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		// alarmIntent stays null when the service stopped on the settings check before scheduling
		// anything.
		if (alarmIntent != null)
			((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(alarmIntent);
		super.onDestroy();
	}
}
