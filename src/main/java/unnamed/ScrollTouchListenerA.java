package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.ContentShowActivity;

final class ScrollTouchListenerA implements View.OnTouchListener {
	private ContentShowLayout layout;

	ScrollTouchListenerA(ContentShowLayout layout, ContentShowActivity activity) {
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
				// drag this view and the button bar vertically together, kept inside the root height
				int deltaY = (int)event.getRawY() - layout.host.getPreviousPosition();
				int left = view.getLeft();
				int barLeft = layout.host.ll_some_btn.getLeft();
				int top = view.getTop() + deltaY;
				int right = view.getRight();
				int barRight = layout.host.ll_some_btn.getRight();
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
				layout.host.ll_some_btn.layout(barLeft, top, barRight, bottom);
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
