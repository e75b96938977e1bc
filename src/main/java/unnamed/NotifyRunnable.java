/*
 * Runs on the UI thread with a notice the startup task fetched. It first stores the notice id and
 * check date in the "login" preferences, then shows the HTML content in a dialog with a single OK
 * button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;

import cn.ralrotra.client904434.R;

/**
 * Shows the day's notice and remembers its id, so the next day asks only for newer ones.
 */
final class NotifyRunnable implements Runnable {
	NotifyRunnable(StartupTask task, String content, String title, String id, String checkDate) {
		this.task = task;
		this.content = content;
		this.title = title;
		this.id = id;
		this.checkDate = checkDate;
	}

	private StartupTask task;
	private String content;
	private String title;
	private String id;
	private String checkDate;

	public final void run() {
		// The id and date are committed before the dialog opens, so they are saved however the
		// dialog is closed; commit writes synchronously on this thread.
		SharedPreferences.Editor editor = task.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		editor.putString("NotifyLastID", id);
		editor.putString("NotifyLastCheckDate", checkDate);
		editor.commit();
		new AlertDialog.Builder(task.activity).setIcon(R.drawable.dialogicon).setTitle(title)
				.setMessage(Html.fromHtml(content)).setPositiveButton(R.string.alert_ok, null).show();
	}
}
