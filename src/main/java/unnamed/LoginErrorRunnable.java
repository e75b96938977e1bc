/*
 * Shows the server's login failure message as a long Toast on the activity reached through three
 * owner links, using the generic login-failed string when the message is empty.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client904434.R;

final class LoginErrorRunnable implements Runnable {
	private LoginRequestRunnable owner;
	private ApiResult result;

	LoginErrorRunnable(LoginRequestRunnable owner, ApiResult result) {
		this.owner = owner;
		this.result = result;
	}

	public final void run() {
		String message = result.status.message;
		Toast.makeText(owner.owner.owner.activity,
				message.equals("") ? owner.owner.owner.activity.getString(R.string.login_failed) : message,
				Toast.LENGTH_LONG).show();
	}
}
