/*
 * Hides the image viewer's menu on any touch, and returns false so the touched view still receives
 * and handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener {

	public ImageViewerTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	private ImageViewerActivity activity;

	public final boolean onTouch(View v, MotionEvent event) {
		this.activity.menuView.hideMenu();
		return false;
	}

}
