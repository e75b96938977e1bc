package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.main;

/**
 * The start failed as a whole: offers a retry.
 */
final class LoadFailedRunnable implements Runnable {
	LoadFailedRunnable(StartupTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	final StartupTask task;
	private Exception error;

	/**
	 * Must run on the UI thread, since it shows a dialog.
	 */
	public final void run() {
		// the start is over, so a later reload may run
		main.setReady(true);
		AppHelper.log("ZhuiDebug", String.valueOf(error));
		// Retry gets this runnable and reaches the task through it; cancel passes null, so it only
		// closes the dialog.
		new AlertDialog.Builder(task.activity).setIcon(R.drawable.icon_warning).setTitle(R.string.alert_title)
				.setMessage(R.string.start_load_failed)
				.setPositiveButton(R.string.reload, new LoadContentRetryListener(this))
				.setNegativeButton(R.string.alert_dialog_cancel, null).show();
	}
}
