/*
 * Dialog button handler that opens ManageAccountActivity from the activity of the adapter behind
 * the prompt listener, without checking which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client904434.ManageAccountActivity;

final class ManageAccountDialogClickListener implements DialogInterface.OnClickListener
{
	ManageAccountDialogClickListener(AccountPromptClickListener listener)
	{
		owner = listener;
	}

	private AccountPromptClickListener owner;

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		owner.adapter.activity.startActivity(new Intent(owner.adapter.activity, ManageAccountActivity.class));
	}
}
