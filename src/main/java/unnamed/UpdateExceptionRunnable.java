/*
 * Reports a failed update check by logging the exception and showing the network-error toast on
 * the activity reached through the check runnable's listener and adapter.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client904434.R;

final class UpdateExceptionRunnable implements Runnable {
	private UpdateCheckRunnable owner;
	private Exception exception;

	UpdateExceptionRunnable(UpdateCheckRunnable owner, Exception exception) {
		this.owner = owner;
		this.exception = exception;
	}

	public final void run() {
		AppHelper.log("OptionListActivity", "update error:" + exception);
		Toast.makeText(owner.owner.adapter.activity, R.string.account_network_error, Toast.LENGTH_LONG).show();
	}
}
