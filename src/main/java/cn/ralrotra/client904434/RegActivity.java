/*
 * Shows the registration screen by clearing the body that BaseActivity set up and putting a single
 * RegView in it.
 */
package cn.ralrotra.client904434;

import android.os.Bundle;

import unnamed.RegView;

public class RegActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainview.removeAllViews();
		mainview.addView(new RegView(this, this));
	}
}
