/*
 * Inner-mode touch handler for the detail body: each touch hides the menu of the shared
 * ContentActivityGroup instance and returns false so the event still passes on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.CommodityDetailPageActivity;
import cn.ralrotra.client904434.ContentActivityGroup;

final class DetailTouchListener implements View.OnTouchListener {
	DetailTouchListener(
			DetailLayout layout,
			CommodityDetailPageActivity activity) {
	}

	public final boolean onTouch(View v, MotionEvent event) {
		ContentActivityGroup.instance.hideMenu();
		return false;
	}
}
