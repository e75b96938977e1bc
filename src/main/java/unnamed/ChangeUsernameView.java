/*
 * Builds the change-username screen by inflating its layout into this view, then setting up the
 * activity's title bar, back, menu, title-bar and background touch handlers, and the submit
 * button. The submit handler keeps the two input fields and runs the rename request on its own
 * thread.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client904434.ChangeUsernameActivity;
import cn.ralrotra.client904434.R;

public final class ChangeUsernameView extends RelativeLayout
{
	/**
	 * Activity whose widgets this view sets up. UsernameSubmitListener, UsernameEditTask and
	 * ViewTouchListener reach it through this field.
	 */
	final ChangeUsernameActivity activity;

	public ChangeUsernameView(ChangeUsernameActivity activity, Context context)
	{
		super(context);

		this.activity = activity;
		// Inflation comes first so that the findViewById calls further down find the password
		// field, name field and submit button inside this layout.
		inflate(context, R.layout.changeusername, this);

		// initView runs before the lines below that read leftLayout, titlebar, btn_left, btn_menu
		// and menuBar on the activity.
		this.activity.initView();

		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		activity.btn_left.setImageDrawable(getResources().getDrawable(
				R.drawable.zhui_back));
		activity.btn_left.setOnClickListener(new ChangeUsernameBackClickListener(this, activity));

		activity.btn_menu.setOnClickListener(new ChangeUsernameMenuClickListener(this, activity));

		activity.titlebar.setOnTouchListener(new ChangeUsernameTitleTouchListener(this, activity));

		setOnTouchListener(new ViewTouchListener(this, activity));// 背景点击的时候隐起menu

		// No menu items are supplied for this screen.
		activity.menuBar.setlistAdapter(activity, null);

		activity.titleText.setText(getResources().getString(
				R.string.zhui_selfpage_menu_changeusername));

		EditText passwordField = (EditText) findViewById(R.id.edUsernamePassWord);
		EditText newNameField = (EditText) findViewById(R.id.edNewUserName);
		TextView submitButton = (TextView) findViewById(R.id.btnUserNameSubmit);
		// The listener is given the field objects rather than their text, so it reads whatever is
		// typed at the moment of the click.
		submitButton.setOnClickListener(new UsernameSubmitListener(this, activity, passwordField,
				newNameField));
	}
}
