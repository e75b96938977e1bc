/*
 * Confirms an action dialog: a click shows the activity's progress dialog, then runs the action
 * task from ActionActivity on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client904434.ActionActivity;

final class ActionConfirmListener implements DialogInterface.OnClickListener {
	private ActionSubmitClickListener owner;

	ActionConfirmListener(ActionSubmitClickListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		owner.parent.activity.progressDialog.show();
		new Thread(ActionActivity.getActionTask(owner.parent.activity)).start();
	}
}
