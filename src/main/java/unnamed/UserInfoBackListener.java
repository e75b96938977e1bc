/*
 * Back button handler for the user info screen; it finishes UserInfoActivity without setting a
 * result.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client904434.UserInfoActivity;

final class UserInfoBackListener implements OnClickListener {
    private UserInfoView userInfoView;
    UserInfoBackListener(UserInfoView userInfoView,
			UserInfoActivity userInfoActivity) {
		this.userInfoView = userInfoView;
	}
    public final void onClick(View v) {
		this.userInfoView.activity.finish();
	}
}
