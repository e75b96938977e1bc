/*
 * Replaces the content of BaseActivity's main view with a LoginLayout, and exposes a Handler bound
 * to the UI thread through a static getter.
 */
package cn.ralrotra.client904434;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginLayout;

public class LoginActivity extends BaseActivity {

	/**
	 * Created along with the activity on the main thread, so anything posted to it runs on the UI
	 * thread.
	 */
	private Handler handler = new Handler();

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainview.removeAllViews();
		mainview.addView(new LoginLayout(this, this));
	}
}
