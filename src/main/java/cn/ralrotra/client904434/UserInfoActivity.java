/*
 * Shows the user-info screen by clearing the body that BaseActivity set up and making one
 * UserInfoView its only content.
 */
package cn.ralrotra.client904434;

import android.os.Bundle;

import unnamed.UserInfoView;

public class UserInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainview.removeAllViews();
		mainview.addView(new UserInfoView(this, this));
	}
}
