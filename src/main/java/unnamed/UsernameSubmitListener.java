/*
 * Click handler for the submit button. It holds the view and both input fields and starts a new
 * UsernameEditTask thread on each click, so repeated clicks send repeated requests.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client904434.ChangeUsernameActivity;

final class UsernameSubmitListener implements View.OnClickListener
{
	final ChangeUsernameView view;
	final EditText passwordField;
	final EditText newNameField;

	UsernameSubmitListener(ChangeUsernameView view, ChangeUsernameActivity activity, EditText passwordField, EditText newNameField)
	{
		this.view = view;
		this.passwordField = passwordField;
		this.newNameField = newNameField;
	}

	public final void onClick(View v)
	{
		// The network work runs off the UI thread, and the task reads both fields itself when it
		// starts.
		Thread t = new Thread(new UsernameEditTask(this));
		t.start();
	}
}
