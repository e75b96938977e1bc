/*
 * Reads the four registration fields when the submit view is clicked. When both the user name and
 * the password are non-empty after trimming, it starts RegRequest on a new thread so the network
 * call stays off the UI thread. If either required field is blank, the click does nothing.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import cn.ralrotra.client904434.RegActivity;

final class RegSubmitListener implements OnClickListener {
    /**
     * RegRequest reaches the activity through this field, as owner.owner.activity.
     */
    final RegView owner;
    private EditText userNameText;
    private EditText passwordText;
    private EditText phoneText;
    private EditText emailText;

	RegSubmitListener(RegView regView, RegActivity regActivity, EditText userNameText,
			EditText passwordText, EditText phoneText, EditText emailText) {
		owner = regView;
		this.userNameText = userNameText;
		this.passwordText = passwordText;
		this.phoneText = phoneText;
		this.emailText = emailText;
	}

	public final void onClick(View v) {
        final String userName = this.userNameText.getText().toString().trim();
        final String password = this.passwordText.getText().toString().trim();
        final String phone = this.phoneText.getText().toString().trim();
        final String email = this.emailText.getText().toString().trim();
        if(userName != null && password != null && !userName.equals("") && !password.equals("")) {
        	new Thread(new RegRequest(this, userName, password, phone, email)).start();
        }
	}
}
