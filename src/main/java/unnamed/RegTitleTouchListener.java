/*
 * Hides the registration screen's menu bar on any touch of the title bar. Returning false lets the
 * title bar's own touch handling still run.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client904434.RegActivity;

final class RegTitleTouchListener implements OnTouchListener {
	private RegView regView;

	RegTitleTouchListener(RegView regView, RegActivity regActivity) {
		this.regView = regView;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		this.regView.activity.menuBar.hide();
		return false;
	}
}
