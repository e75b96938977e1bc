/*
 * Menu button handler for the user info screen that opens or closes the activity's menu bar.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client904434.UserInfoActivity;

final class UserInfoMenuListener implements OnClickListener {
	private UserInfoView userInfoView;
	UserInfoMenuListener(UserInfoView userInfoView,
			UserInfoActivity userInfoActivity) {
		this.userInfoView = userInfoView;
	}
	public final void onClick(View v) {
		this.userInfoView.activity.menuBar.toggle();
	}
}
