/*
 * Hides the menu bar whenever the title area is touched; returning false leaves the event
 * unconsumed, so the view's own touch handling and click listeners still run.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.ChangeUsernameActivity;

final class ChangeUsernameTitleTouchListener implements View.OnTouchListener
{
	private ChangeUsernameView view;

	ChangeUsernameTitleTouchListener(ChangeUsernameView view, ChangeUsernameActivity activity)
	{
		this.view = view;
	}

	public final boolean onTouch(View v, MotionEvent event)
	{
		this.view.activity.menuBar.hide();
		return false;
	}
}
