package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client904434.R;

/**
 * Failed image-text grid load: shows the reason with a retry of the same page.
 */
abstract class ActivityHolder implements Runnable {
	final PageLoadTask dialogHolder;

	ActivityHolder(PageLoadTask task) {
		dialogHolder = task;
	}

	final void showRetry(String message) {
		new AlertDialog.Builder(dialogHolder.activity).setTitle(R.string.alert_title).setMessage(message)
				.setPositiveButton(R.string.reload, new ReloadDialogListener(this))
				.setNegativeButton(R.string.alert_dialog_cancel, null).show();
	}
}
