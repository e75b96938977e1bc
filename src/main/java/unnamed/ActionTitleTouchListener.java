/*
 * Hides the menu bar when the title area is touched. Returning false leaves the event unconsumed,
 * so the title still handles the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.ActionActivity;

final class ActionTitleTouchListener implements View.OnTouchListener
{
	private ActionActivityLayout owner;

    ActionTitleTouchListener(ActionActivityLayout owner, ActionActivity activity) {
    	this.owner = owner;
    }
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		owner.activity.menuBar.hide();
		return false;
	}
}
