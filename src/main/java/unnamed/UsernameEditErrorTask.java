/*
 * Reports a failed username change by logging the exception and showing the network-error toast on
 * the screen reached through the edit task's listener and its view.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client904434.R;

final class UsernameEditErrorTask implements Runnable {
	private UsernameEditTask owner;
	private Exception exception;

	UsernameEditErrorTask(UsernameEditTask owner, Exception exception) {
		this.owner = owner;
		this.exception = exception;
	}

	public final void run() {
		AppHelper.log("ChangeUsernameActivity", "error:" + exception);
		Toast.makeText(owner.listener.view.activity, R.string.account_network_error, Toast.LENGTH_LONG).show();
	}
}
