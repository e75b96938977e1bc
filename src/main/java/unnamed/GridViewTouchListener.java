/*
 * Any touch on the grid hides the menu bar of the layout's activity. Returning false leaves the
 * touch to the grid's own scrolling and clicks.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.CListGridActivity;

final class GridViewTouchListener implements View.OnTouchListener {
	private GridModeLayout layout;

	GridViewTouchListener(GridModeLayout gridModeLayout, CListGridActivity activity) {
		layout = gridModeLayout;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}
}
