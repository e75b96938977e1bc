package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.main;

/**
 * The home content could not be read: offers a retry.
 */
final class ShowLoadErrorRunnable implements Runnable {
	ShowLoadErrorRunnable(StartupTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	/**
	 * Not private, because the retry listener receives this runnable rather than the task.
	 */
	final StartupTask task;
	private Exception error;

	public final void run() {
		// the start is over, so a later reload may run
		main.setReady(true);
		// The error is only logged; the dialog always shows the fixed start_content_error text.
		AppHelper.log("ZhuiDebug", String.valueOf(error));
		new AlertDialog.Builder(task.activity).setIcon(R.drawable.icon_warning).setTitle(R.string.alert_title)
				.setMessage(R.string.start_content_error)
				.setPositiveButton(R.string.reload, new LoadContentRetryOnErrorListener(this))
				.setNegativeButton(R.string.alert_dialog_cancel, null).show();
	}
}
