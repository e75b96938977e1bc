/*
 * A touch anywhere on the change-password layout hides the menu bar; returning false passes the
 * event on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.ChangePasswordActivity;

final class PasswordLayoutTouchListener implements View.OnTouchListener {
	private ChangePasswordLayout owner;

	PasswordLayoutTouchListener(ChangePasswordLayout owner, ChangePasswordActivity activity) {
		this.owner = owner;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		owner.host.menuBar.hide();
		return false;
	}
}
