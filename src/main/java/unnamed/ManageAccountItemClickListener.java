/*
 * Opens the screen for a tapped row of the account options list. Rows 0 to 3 open change username,
 * change password, login and user info, and each intent is started from the layout's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client904434.ChangePasswordActivity;
import cn.ralrotra.client904434.ChangeUsernameActivity;
import cn.ralrotra.client904434.LoginActivity;
import cn.ralrotra.client904434.ManageAccountActivity;
import cn.ralrotra.client904434.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener
{
	ManageAccountItemClickListener(ManageAccountLayout l, ManageAccountActivity act)
	{
		owner = l;
	}

	private ManageAccountLayout owner;

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent();
		// Positions must follow the order of the labels built in ManageAccountLayout; reordering
		// one without the other opens the wrong screen for a row.
		switch(position)
		{
		case 0:
			intent.setClass(owner.activity, ChangeUsernameActivity.class);
			break;
		case 1:
			intent.setClass(owner.activity, ChangePasswordActivity.class);
			break;
		case 2:
			intent.setClass(owner.activity, LoginActivity.class);
			break;
		case 3:
			intent.setClass(owner.activity, UserInfoActivity.class);
			break;
		}
		owner.activity.startActivity(intent);
	}
}
