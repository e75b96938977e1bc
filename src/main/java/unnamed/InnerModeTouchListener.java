/*
 * Hides the content group's shared menu bar on any touch of the list, returning false so the list
 * still handles the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.CListFullActivity;
import cn.ralrotra.client904434.ContentActivityGroup;

final class InnerModeTouchListener implements View.OnTouchListener {

	InnerModeTouchListener(CListFullLayout layout, CListFullActivity activity) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		ContentActivityGroup.menuBar.hide();
		return false;
	}
}
