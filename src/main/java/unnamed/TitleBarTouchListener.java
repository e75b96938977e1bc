/*
 * Hides the activity's menu bar when the title bar is touched, returning false so the touch still
 * reaches the title bar's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.CListFullActivity;

final class TitleBarTouchListener implements View.OnTouchListener {
	private CListFullLayout layout;
	
	TitleBarTouchListener(CListFullLayout layout, CListFullActivity activity) {
		this.layout = layout;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}
	
}
