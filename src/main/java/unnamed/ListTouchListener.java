package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.CListFullActivity;

/**
 * Hides the activity's menu bar when the list is touched.
 */
final class ListTouchListener implements View.OnTouchListener {
	private CListFullLayout ma;

	ListTouchListener(CListFullLayout ma, CListFullActivity activity) {
		this.ma = ma;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		ma.activity.menuBar.hide();
		// False keeps normal list scrolling and item clicks working.
		return false;
	}
}
