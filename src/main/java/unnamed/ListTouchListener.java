/*
 * Hides the activity's menu bar whenever the list is touched outside inner mode, returning false
 * so scrolling and clicks still reach the list.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.CListFullActivity;

final class ListTouchListener implements View.OnTouchListener {
	private CListFullLayout layout;

	ListTouchListener(CListFullLayout layout, CListFullActivity activity) {
		this.layout = layout;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}
}
