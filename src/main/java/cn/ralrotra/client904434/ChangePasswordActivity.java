/*
 * Shows a ChangePasswordLayout and, through a static getter, gives it a Handler bound to the
 * thread that creates the activity, for posting work back.
 */
package cn.ralrotra.client904434;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordLayout;

public class ChangePasswordActivity extends BaseActivity {

	private Handler handler = new Handler();

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainview.removeAllViews();
		mainview.addView(new ChangePasswordLayout(this, this));
	}
}
