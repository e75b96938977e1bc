/*
 * Replaces the content of BaseActivity's main view with a ManageAccountLayout built with this
 * activity. The public listView is not assigned here.
 */
package cn.ralrotra.client904434;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

public class ManageAccountActivity extends BaseActivity {

	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainview.removeAllViews();
		mainview.addView(new ManageAccountLayout(this, this));
	}
}
