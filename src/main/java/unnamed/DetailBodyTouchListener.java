/*
 * Touch handler for the detail body in standalone mode: any touch hides the activity's menu bar,
 * and returning false lets scrolling still receive the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.CommodityDetailPageActivity;

final class DetailBodyTouchListener implements View.OnTouchListener {
	private DetailLayout layout;

	DetailBodyTouchListener(
			DetailLayout layout,
			CommodityDetailPageActivity activity) {
		this.layout = layout;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		this.layout.activity.menuBar.hide();
		return false;
	}
}
