/*
 * Touch handler for the grid screen's title bar. Any touch hides the activity's menu bar, and
 * returning false leaves the event unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.CListGridActivity;

final class GridTitleTouchListener implements View.OnTouchListener {
	private GridModeLayout layout;

	GridTitleTouchListener(GridModeLayout gridModeLayout, CListGridActivity activity) {
		layout = gridModeLayout;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}
}
