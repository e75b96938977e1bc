package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client904434.R;

/**
 * The submit button of ActionActivity: asks first, and the confirm button sends the action.
 */
public final class ActionSubmitClickListener implements View.OnClickListener {
	final ActionActivityLayout parent;

	public ActionSubmitClickListener(ActionActivityLayout parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		// No has a null listener, so it only closes the dialog. ActionConfirmListener gets this
		// listener to reach the layout.
		new AlertDialog.Builder(parent.activity).setIcon(R.drawable.dialogicon).setTitle(R.string.alert_title)
				.setMessage(R.string.action_confirm).setPositiveButton(R.string.alert_dialog_yes, new ActionConfirmListener(this))
				.setNegativeButton(R.string.alert_dialog_no, null).show();
	}
}
