/*
 * Logs a login request exception and shows a fixed network-error Toast on the activity reached
 * through the owner chain; the exception text only goes to the log.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client904434.R;

final class LoginExceptionRunnable implements Runnable {
	private LoginRequestRunnable owner;
	private Exception exception;

	LoginExceptionRunnable(LoginRequestRunnable owner, Exception exception) {
		this.owner = owner;
		this.exception = exception;
	}

	public final void run() {
		AppHelper.log("LoginActivity", "login error:" + exception);
		Toast.makeText(owner.owner.owner.activity, R.string.account_network_error, Toast.LENGTH_LONG).show();
	}
}
