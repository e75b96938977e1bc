package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.ImageViewerActivity;

/**
 * Closes the viewer's menu and gives the touched view focus on press or release.
 */
public final class ImageViewerFocusTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;

	public ImageViewerFocusTouchListener(ImageViewerActivity paramImageViewerActivity) {
		this.activity = paramImageViewerActivity;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		this.activity.menuView.hideMenu();
		switch (paramMotionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			// Only asks for focus when the view lacks it.
			if (!paramView.hasFocus())
				paramView.requestFocus();
			break;
		}
		// Not consuming the event keeps normal touch handling working.
		return false;
	}
}
