/*
 * Builds the change-password screen by inflating its layout, setting up the shared title bar and
 * menu, and attaching a submit listener that holds the old and new password fields. Each listener
 * receives this layout and reaches the activity through host.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client904434.ChangePasswordActivity;
import cn.ralrotra.client904434.R;

public final class ChangePasswordLayout extends RelativeLayout {
	final ChangePasswordActivity host;

	public ChangePasswordLayout(ChangePasswordActivity activity, Context context) {
		super(context);
		host = activity;
		inflate(context, R.layout.zhuipassword, this);

		// Called before any of the activity's title-bar and menu fields are used below.
		activity.initView();

		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.logo));
		activity.btn_left.setOnClickListener(new PasswordBackClickListener(this, activity));
		activity.btn_menu.setOnClickListener(new PasswordMenuClickListener(this, activity));
		activity.titlebar.setOnTouchListener(new PasswordTitlebarTouchListener(this, activity));
		setOnTouchListener(new PasswordLayoutTouchListener(this, activity));
		activity.menuBar.setlistAdapter(activity, null);
		activity.titleText.setText(getResources().getString(R.string.zhuipwd));

		// Both fields go to the submit listener, which reads their text only when the button is
		// clicked.
		final EditText oldPasswordField = ((EditText)findViewById(R.id.pa_edit_OldPassword));
		final EditText newPasswordField = ((EditText)findViewById(R.id.pa_edit_NewPassword));

		((TextView)findViewById(R.id.pa_btn_change_Password)).setOnClickListener(
				new PasswordSubmitListener(this, activity, oldPasswordField, newPasswordField));
	}
}
