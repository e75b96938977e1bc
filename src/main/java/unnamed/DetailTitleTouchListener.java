/*
 * Touch handler for the detail title bar: any touch hides the activity's menu bar, and returning
 * false leaves the event for the bar's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.CommodityDetailPageActivity;

final class DetailTitleTouchListener implements View.OnTouchListener {
	private DetailLayout layout;

	DetailTitleTouchListener(
			DetailLayout layout,
			CommodityDetailPageActivity activity) {
		this.layout = layout;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		this.layout.activity.menuBar.hide();
		return false;
	}
}
