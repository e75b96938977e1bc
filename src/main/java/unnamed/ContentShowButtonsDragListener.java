/*
 * Mirror of the back-button drag: dragging the button bar moves it and the back button to the same
 * top and bottom, using the activity's shared previous-Y and moving flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.ContentShowActivity;

final class ContentShowButtonsDragListener implements View.OnTouchListener {
	private ContentShowLayout layout;

	ContentShowButtonsDragListener(ContentShowLayout layout, ContentShowActivity activity) {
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
				// drag the button bar and the back button vertically together, kept inside the root height
				int deltaY = (int)event.getRawY() - layout.activity.getPreviousPosition();
				int backLeft = layout.activity.img_back.getLeft();
				int left = view.getLeft();
				int top = view.getTop() + deltaY;
				int backRight = layout.activity.img_back.getRight();
				int right = view.getRight();
				int bottom = deltaY + view.getBottom();
				if (top < 0)
				{
					top = 0;
					bottom = view.getHeight();
				}
				// The bottom clamp runs after the top clamp, so a view taller than the root height
				// ends pinned to the bottom edge with a negative top.
				if (bottom > layout.activity.getRootHeight())
				{
					bottom = layout.activity.getRootHeight();
					top = bottom - view.getHeight();
				}
				view.layout(left, top, right, bottom);
				layout.activity.img_back.layout(backLeft, top, backRight, bottom);
				layout.activity.setPreviousPosition((int)event.getRawY());
			}
			break;
		case MotionEvent.ACTION_UP:
			layout.activity.setMoving(false);
			break;
		}
		return false;
	}
}
