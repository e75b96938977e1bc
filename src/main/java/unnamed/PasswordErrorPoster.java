/*
 * Logs a password-change exception and shows a fixed network-error Toast on the host activity
 * reached through the submit task's owner chain.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client904434.R;

final class PasswordErrorPoster implements Runnable {
	private PasswordSubmitTask owner;
	private Exception exception;

	PasswordErrorPoster(PasswordSubmitTask owner, Exception exception) {
		this.owner = owner;
		this.exception = exception;
	}

	public final void run() {
		AppHelper.log("ChangePasswordActivity", "error:" + exception);
		Toast.makeText(owner.parent.owner.host, R.string.account_network_error, Toast.LENGTH_LONG).show();
	}
}
