/*
 * Touch handler for the ListGridLayout grid. Any touch hides the activity's menu bar, and
 * returning false lets the grid handle the event too.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.CListGridImgTxtActivity;

final class GridTouchListener implements View.OnTouchListener{
	private ListGridLayout layout;

	GridTouchListener(ListGridLayout listGridLayout, CListGridImgTxtActivity activity) {
		layout = listGridLayout;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}
}
