package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client904434.R;

/**
 * Failed image-text grid load: shows the reason with a retry of the same page.
 */
abstract class PageLoadFailedTask implements Runnable {
	final PageLoadTask task;

	PageLoadFailedTask(PageLoadTask task) {
		this.task = task;
	}

	/**
	 * The retry listener gets this task, so it can reach the same PageLoadTask; Cancel only closes
	 * the dialog.
	 */
	final void showRetry(String message) {
		new AlertDialog.Builder(task.activity).setTitle(R.string.alert_title).setMessage(message)
				.setPositiveButton(R.string.reload, new ReloadDialogListener(this))
				.setNegativeButton(R.string.alert_dialog_cancel, null).show();
	}
}
