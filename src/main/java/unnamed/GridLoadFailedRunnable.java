package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client904434.R;

/**
 * Failed grid load: ends the busy state and offers a retry of the same page.
 */
final class GridLoadFailedRunnable implements Runnable {
	/**
	 * Package-visible for GridRetryClickListener.
	 */
	final GridLoadRunnable owner;
	private final String message;

	GridLoadFailedRunnable(GridLoadRunnable owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	public final void run() {
		// Runs on the UI thread and clears the flag the load thread left set.
		owner.activity.loading = false;
		owner.activity.progressDialog.dismiss();
		new AlertDialog.Builder(owner.activity).setTitle(R.string.alert_title).setMessage(message)
				.setPositiveButton(R.string.reload, new GridRetryClickListener(this))
				.setNegativeButton(R.string.alert_dialog_cancel, null).show();
	}
}
