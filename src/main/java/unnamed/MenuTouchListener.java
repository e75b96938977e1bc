package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.ContentShowActivity;

/**
 * Hides the menu on any touch and returns false, so the view still gets the event.
 */
final class MenuTouchListener implements View.OnTouchListener {
	private ContentShowLayout outer;

	MenuTouchListener(ContentShowLayout paramContentShowLayout,
			ContentShowActivity paramContentShowActivity) {
		this.outer = paramContentShowLayout;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		this.outer.activity.menuBar.hide();
		return false;
	}
}
