package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.ContentShowActivity;

/**
 * Any touch hides the menu and the header, and shows the footer and the toolbar.
 */
final class SlideTouchListener
		implements View.OnTouchListener {
	private ContentShowLayout outer;

	SlideTouchListener(ContentShowLayout
			paramContentShowLayout,
			ContentShowActivity paramContentShowActivity) {
		this.outer = paramContentShowLayout;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		this.outer.activity.menuBar.hide();
		ContentShowActivity.getHeaderView(this.outer.activity)
				.setVisibility(8);
		ContentShowActivity.getFooterView(this.outer.activity)
				.setVisibility(0);
		ContentShowActivity.getToolbarView(this.outer.activity)
				.setVisibility(0);

		switch (paramMotionEvent.getAction()) {
		// ACTION_DOWN records where the gesture starts, for the later swipe-direction check.
		case 0:
			this.outer.startX = paramMotionEvent.getX();
			if (!paramView.hasFocus())
				paramView.requestFocus();
			break;
		case 1:
			if (!paramView.hasFocus())
				paramView.requestFocus();
			break;
		case 2:
			// ACTION_MOVE: startX minus currentX is negative when the finger moves right, e.g. 10
			// - 60 = -50.
			this.outer.currentX = paramMotionEvent.getX();
			// only let the main view take the gesture when swiping right from the left edge
			if ((paramView.getScrollX() == 0)
					&& (this.outer.startX - this.outer.currentX < 0.0F)) {
				this.outer.activity.mainview.setTouchable(true);
			} else {
				this.outer.activity.mainview.setTouchable(false);
			}

			return false;
		}
		return false;
	}
}
