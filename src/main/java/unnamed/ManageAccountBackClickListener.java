/*
 * Back button handler for the account management screen that closes the activity of the owning
 * layout.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ManageAccountActivity;

final class ManageAccountBackClickListener implements View.OnClickListener
{
	ManageAccountBackClickListener(ManageAccountLayout l, ManageAccountActivity act)
	{
		owner = l;
	}

	private ManageAccountLayout owner;

	@Override
	public final void onClick(View v)
	{
		owner.activity.finish();
	}
}
