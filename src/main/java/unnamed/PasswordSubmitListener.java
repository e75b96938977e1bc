/*
 * Submit button handler that keeps the layout and both password fields. Each click starts a new
 * thread running a PasswordSubmitTask, which keeps the request off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client904434.ChangePasswordActivity;

final class PasswordSubmitListener implements View.OnClickListener {
	final ChangePasswordLayout owner;
	final EditText oldPasswordField;
	final EditText newPasswordField;

	PasswordSubmitListener(ChangePasswordLayout owner, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField) {
		this.owner = owner;
		this.oldPasswordField = oldPasswordField;
		this.newPasswordField = newPasswordField;
	}

	@Override
	public final void onClick(View view) {
		(new Thread(new PasswordSubmitTask(this))).start();
	}
}
