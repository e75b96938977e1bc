/*
 * Every touch on the image view hides the viewer's menu. A press or release also gives the view
 * focus if it lacks it. Returning false leaves the event to the view itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.ImageViewerActivity;

public final class ImageViewerFocusTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;

	public ImageViewerFocusTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		this.activity.menuView.hideMenu();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus())
				v.requestFocus();
			break;
		}
		return false;
	}
}
