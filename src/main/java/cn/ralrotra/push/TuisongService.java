/*
 * Runs one background polling thread per service instance unless the local preference turns
 * background notices off. The thread calls check, then sleeps for the configured number of
 * minutes, and repeats until onDestroy interrupts it. Each check opens a new socket, sends the
 * stored last id, and hands any reply line to NewContentChecker together with a receiver holding
 * the notification manager.
 */
package cn.ralrotra.push;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;

import cn.ralrotra.client904434.CheckAlarmReceiver;
import cn.ralrotra.client904434.R;
import unnamed.AppHelper;
import unnamed.NewContentChecker;

// Socket twin of CheckNewService: every `interval` minutes it sends the LastID to the push port
// of the server host and posts the one JSON line it gets back as NewContentChecker's notice.
public class TuisongService extends Service {

	private static final int PORT = 8091;
	private Thread worker;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// the user turned background notices off in the local settings
		if (!getSharedPreferences("cn.ralrotra.client904434_preferences", MODE_PRIVATE).getBoolean("bgnotification", true)) {
			stopSelf();
			return START_NOT_STICKY;
		}
		// A repeated start command reuses the running thread, so each instance has only one
		// poller.
		if (worker == null) {
			worker = new Thread() {
				@Override
				public void run() {
					while (!isInterrupted()) {
						check();
						try {
							// The interval is read again on every round, so a changed setting
							// takes effect at the next sleep; the default "30" gives 30 × 60000 =
							// 1,800,000 ms.
							sleep(Long.parseLong(getSharedPreferences("cn.ralrotra.client904434_preferences", MODE_PRIVATE)
									.getString("interval", "30")) * 60000L);
						} catch (InterruptedException e) {
							// An interrupt during the sleep ends the thread. An interrupt during
							// check leaves the flag set, and the loop test then stops.
							return;
						}
					}
				}
			};
			worker.start();
		}
		return START_STICKY;
	}

	void check() {
		Socket socket = null;
		try {
			socket = new Socket(new URL(getString(R.string.server_url)).getHost(), PORT);
			// A read blocks for at most 30 seconds; the timeout exception is then logged and the
			// round ends.
			socket.setSoTimeout(30000);
			String lastID = getSharedPreferences("cn.ralrotra.client904434_preferences", MODE_PRIVATE).getString("lastID", "0");
			OutputStream out = socket.getOutputStream();
			out.write((lastID + "\n").getBytes("UTF-8"));
			out.flush();
			String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
			// If the connection closes before a line arrives, this round posts no notice.
			if (line != null) {
				CheckAlarmReceiver receiver = new CheckAlarmReceiver();
				receiver.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				new NewContentChecker(receiver, this, line).run();
			}
		} catch (Exception e) {
			AppHelper.log("TuisongService", "error:" + e.getMessage());
		} finally {
			// The socket is closed on every path; a failed close is ignored so the loop continues.
			try {
				if (socket != null)
					socket.close();
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onDestroy() {
		if (worker != null)
			worker.interrupt();
		super.onDestroy();
	}
}
