/*
 * Touch handler for the content screen. On every touch it hides the menu bar and header and shows
 * the footer and toolbar. It then decides whether the activity's mainview may take horizontal
 * gestures, and it always returns false.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.ContentShowActivity;

final class SlideTouchListener
		implements View.OnTouchListener {
	private ContentShowLayout outer;

	SlideTouchListener(ContentShowLayout outer, ContentShowActivity activity) {
		this.outer = outer;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		this.outer.activity.menuBar.hide();
		ContentShowActivity.getHeaderView(this.outer.activity)
				.setVisibility(View.GONE);
		ContentShowActivity.getFooterView(this.outer.activity)
				.setVisibility(View.VISIBLE);
		ContentShowActivity.getToolbarView(this.outer.activity)
				.setVisibility(View.VISIBLE);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The down position is kept on the layout so that later move events can be compared
			// against it.
			this.outer.startX = event.getX();
			if (!v.hasFocus())
				v.requestFocus();
			break;
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus())
				v.requestFocus();
			break;
		case MotionEvent.ACTION_MOVE:
			// E.g. start 100, current 160: 100 - 160 is negative, a rightward move, so with the
			// view unscrolled mainview becomes touchable.
			this.outer.currentX = event.getX();
			// only let the main view take the gesture when swiping right from the left edge
			if ((v.getScrollX() == 0)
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
