/*
 * Touch handler for the grid in inner mode. It hides the shared ContentActivityGroup menu bar on
 * any touch and returns false, so the grid still gets the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.CListGridActivity;
import cn.ralrotra.client904434.ContentActivityGroup;

final class GridInnerTouchListener implements View.OnTouchListener {

	GridInnerTouchListener(GridModeLayout layout, CListGridActivity activity) {
	}

	public final boolean onTouch(View v, MotionEvent event) {
		ContentActivityGroup.menuBar.hide();
		return false;
	}
}
