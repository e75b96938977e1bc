/*
 * Hides the activity's menu bar on any touch of the content area and returns false, so the view
 * still handles the touch normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.ActionActivity;

final class ActionContentTouchListener implements View.OnTouchListener
{
	private ActionActivityLayout owner;

	ActionContentTouchListener(ActionActivityLayout owner, ActionActivity activity) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		owner.activity.menuBar.hide();
		return false;
	}
}
