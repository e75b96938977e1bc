/*
 * Opens or closes the change-username screen's menu bar on each tap, reaching the activity through
 * the view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ChangeUsernameActivity;

final class ChangeUsernameMenuClickListener implements View.OnClickListener {
	private ChangeUsernameView view;
	
	ChangeUsernameMenuClickListener(ChangeUsernameView view, ChangeUsernameActivity activity) {
		this.view = view;
	}

	public final void onClick(View v) {
		view.activity.menuBar.toggle();
	}
}
