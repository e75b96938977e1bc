/*
 * Hides the user info screen's menu bar on any touch of the content. Returning false leaves the
 * event unconsumed, so the view's normal touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client904434.UserInfoActivity;

final class UserInfoContentTouchListener implements OnTouchListener {
	private UserInfoView userInfoView;
	UserInfoContentTouchListener(UserInfoView userInfoView,
			UserInfoActivity userInfoActivity) {
		this.userInfoView = userInfoView;
	}
	public final boolean onTouch(View v, MotionEvent event) {
		this.userInfoView.activity.menuBar.hide();
		return false;
	}
}
