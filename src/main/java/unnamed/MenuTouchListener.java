/*
 * Touch handler for the content screen: any touch hides the activity's menu bar, and returning
 * false lets the view still handle the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.ContentShowActivity;

final class MenuTouchListener implements View.OnTouchListener {
	private ContentShowLayout layout;

	MenuTouchListener(ContentShowLayout layout,
			ContentShowActivity activity) {
		this.layout = layout;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		this.layout.activity.menuBar.hide();
		return false;
	}
}
