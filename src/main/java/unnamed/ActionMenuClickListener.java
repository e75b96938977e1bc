/*
 * Shows the owning activity's menu bar on a tap; the content and title touch listeners hide it
 * again.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ActionActivity;

final class ActionMenuClickListener implements View.OnClickListener
{
	private ActionActivityLayout owner;

	ActionMenuClickListener(ActionActivityLayout owner, ActionActivity activity) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view) {
		owner.activity.menuBar.show();
	}
}
