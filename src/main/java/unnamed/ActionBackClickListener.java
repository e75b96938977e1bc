/*
 * Finishes the owning layout's activity when tapped, which closes that screen; the activity
 * argument is not kept.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ActionActivity;

final class ActionBackClickListener implements View.OnClickListener
{
	private ActionActivityLayout owner;

	ActionBackClickListener(ActionActivityLayout owner, ActionActivity activity) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view)
	{
		owner.activity.finish();
	}
}
