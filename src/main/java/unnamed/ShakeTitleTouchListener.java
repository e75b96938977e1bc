/*
 * Hides the menu bar of the owning ShakeLayout's host on every touch, then returns false so the
 * event stays unconsumed for the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.CShakeActivity;

final class ShakeTitleTouchListener implements View.OnTouchListener {
	private ShakeLayout owner;

	ShakeTitleTouchListener(ShakeLayout owner, CShakeActivity activity) {
		this.owner = owner;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		owner.host.menuBar.hide();
		return false;
	}
}
