/*
 * Touches inside the image-text list hide the content group's static menu bar and are not
 * consumed, so scrolling and clicks go on. Both constructor arguments are unused.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.CListGridImgTxtActivity;
import cn.ralrotra.client904434.ContentActivityGroup;

final class ListGridInnerTouchListener implements View.OnTouchListener {

	ListGridInnerTouchListener(ListGridLayout listGridLayout, CListGridImgTxtActivity activity) {
	}

	public final boolean onTouch(View v, MotionEvent event) {
		ContentActivityGroup.menuBar.hide();
		return false;
	}
}
