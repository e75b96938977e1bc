/*
 * Shows a registration failure as a long Toast on the reg activity, either the server's message or
 * the generic reg-failed string; the owner argument is not kept.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.RegActivity;

final class RegErrorRunnable implements Runnable {
	private RegActivity activity;
	private String message;

	// An empty message means the request itself failed.
	RegErrorRunnable(RegRequest owner, RegActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(activity, message.equals("") ? activity.getString(R.string.reg_failed) : message,
				Toast.LENGTH_LONG).show();
	}
}
