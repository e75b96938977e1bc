package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.ContentShowActivity;

final class ScrollTouchListenerB implements View.OnTouchListener {
	private ContentShowLayout layout;

	ScrollTouchListenerB(ContentShowLayout layout, ContentShowActivity activity) {
		this.layout = layout;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		switch (event.getAction())
		{
		default:
			break;
		case MotionEvent.ACTION_DOWN:
			layout.host.setPreviousPosition((int)event.getRawY());
			layout.host.setMR(true);
			break;
		case MotionEvent.ACTION_MOVE:
			if (layout.host.getMR()){
				// drag the button bar and the back button vertically together, kept inside the root height
				int deltaY = (int)event.getRawY() - layout.host.getPreviousPosition();
				int backLeft = layout.host.img_back.getLeft();
				int left = view.getLeft();
				int top = view.getTop() + deltaY;
				int backRight = layout.host.img_back.getRight();
				int right = view.getRight();
				int bottom = deltaY + view.getBottom();
				if (top < 0)
				{
					top = 0;
					bottom = view.getHeight() + 0;
				}
				if (bottom > layout.host.getRootHeight())
				{
					bottom = layout.host.getRootHeight();
					top = bottom - view.getHeight();
				}
				view.layout(left, top, right, bottom);
				layout.host.img_back.layout(backLeft, top, backRight, bottom);
				layout.host.setPreviousPosition((int)event.getRawY());
			}
			break;
		case MotionEvent.ACTION_UP:
			layout.host.setMR(false);
			break;
		}
		return false;
	}
}
