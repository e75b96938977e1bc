package cn.ralrotra.client904434.component;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A screen's body. While a page marks it touchable (its content is at the left edge and the finger
 * moves right), it takes the drag itself, and a drag over a third of its width goes back.
 */
public class MainView extends FrameLayout {
	private boolean touchable;
	private float downX;
	private final int slop;

	public MainView(Context context) {
		super(context);
		slop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			downX = event.getX();
		// Takes the gesture only on a rightward move past the touch slop, so taps and small moves
		// still reach the children.
		return touchable && event.getAction() == MotionEvent.ACTION_MOVE && event.getX() - downX > slop;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// getWidth() / 3 is integer division. Example: on a 720-pixel view, a drag of more than
		// 240 pixels finishes the activity.
		if (touchable && event.getAction() == MotionEvent.ACTION_UP && event.getX() - downX > getWidth() / 3) {
			// Cleared first, so the rest of this gesture is not consumed.
			touchable = false;
			((Activity) getContext()).finish();
		}
		return touchable;
	}
}
