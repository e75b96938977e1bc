package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client904434.R;

/**
 * The detail page could not be fetched or read (the loader already ended the busy state): offers a
 * retry.
 */
class DetailExceptionTask implements Runnable {
	/**
	 * Package-visible so DetailRetryClickListener can reach the activity.
	 */
	final DetailPageLoader loader;
	private Exception error;

	DetailExceptionTask(DetailPageLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	public void run() {
		AppHelper.log("CommodityDetail", "load failed: " + error);
		showRetry(loader.activity.getString(R.string.lists_net_error));
	}

	/**
	 * Shared with DetailErrorTask. Cancel only closes the dialog; reload restarts the load through
	 * DetailRetryClickListener.
	 */
	final void showRetry(String message) {
		new AlertDialog.Builder(loader.activity).setTitle(R.string.alert_title).setMessage(message)
				.setPositiveButton(R.string.reload, new DetailRetryClickListener(this))
				.setNegativeButton(R.string.alert_dialog_cancel, null).show();
	}
}
