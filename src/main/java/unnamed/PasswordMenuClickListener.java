/*
 * Menu button on the change-password screen; each click toggles the host activity's menu bar.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ChangePasswordActivity;

final class PasswordMenuClickListener implements View.OnClickListener {
	private ChangePasswordLayout owner;

	PasswordMenuClickListener(ChangePasswordLayout owner, ChangePasswordActivity activity) {
		this.owner = owner;
	}

	public final void onClick(View view)
	{
		owner.host.menuBar.toggle();
	}
}
