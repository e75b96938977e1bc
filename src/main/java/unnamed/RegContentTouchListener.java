/*
 * Hides the registration screen's menu bar on any touch of the content. Returning false leaves the
 * event unconsumed, so the view's normal touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client904434.RegActivity;

final class RegContentTouchListener implements OnTouchListener {
	private RegView regView;

	RegContentTouchListener(RegView regView, RegActivity regActivity) {
		this.regView = regView;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		this.regView.activity.menuBar.hide();
		return false;
	}
}
