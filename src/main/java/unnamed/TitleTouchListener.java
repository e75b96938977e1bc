/*
 * Touch handler for the ListGridLayout title bar. Any touch hides the activity's menu bar, and
 * returning false leaves the event unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.CListGridImgTxtActivity;

final class TitleTouchListener implements View.OnTouchListener{

	private ListGridLayout layout;

	TitleTouchListener(ListGridLayout listGridLayout, CListGridImgTxtActivity activity) {
		layout = listGridLayout;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}

}
