/*
 * Lets the user drag the back button up and down the reader screen, carrying the button bar to the
 * same top and bottom. The last raw Y and the moving flag live on the activity and are shared with
 * the button-bar drag listener, so each MOVE shifts by the distance since the previous event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.ContentShowActivity;

final class ContentShowBackDragListener implements View.OnTouchListener {
	private ContentShowLayout layout;

	ContentShowBackDragListener(ContentShowLayout layout, ContentShowActivity activity) {
		this.layout = layout;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		switch (event.getAction())
		{
		default:
			break;
		case MotionEvent.ACTION_DOWN:
			layout.activity.setPreviousPosition((int)event.getRawY());
			layout.activity.setMoving(true);
			break;
		case MotionEvent.ACTION_MOVE:
			if (layout.activity.isMoving()){
				// drag this view and the button bar vertically together, kept inside the root height
				int deltaY = (int)event.getRawY() - layout.activity.getPreviousPosition();
				int left = view.getLeft();
				int barLeft = layout.activity.ll_some_btn.getLeft();
				int top = view.getTop() + deltaY;
				int right = view.getRight();
				int barRight = layout.activity.ll_some_btn.getRight();
				int bottom = deltaY + view.getBottom();
				// Clamping keeps the full height on screen: a top of -15 becomes 0 and the bottom
				// becomes the view's height.
				if (top < 0)
				{
					top = 0;
					bottom = view.getHeight();
				}
				if (bottom > layout.activity.getRootHeight())
				{
					bottom = layout.activity.getRootHeight();
					top = bottom - view.getHeight();
				}
				view.layout(left, top, right, bottom);
				layout.activity.ll_some_btn.layout(barLeft, top, barRight, bottom);
				layout.activity.setPreviousPosition((int)event.getRawY());
			}
			break;
		case MotionEvent.ACTION_UP:
			layout.activity.setMoving(false);
			break;
		}
		// Returning false does not consume the touch, so taps on the back button still reach its
		// click handling.
		return false;
	}
}
