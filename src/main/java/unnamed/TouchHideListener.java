/*
 * Hides the shared menu bar on each touch and returns false, so the event is not consumed; the
 * constructor ignores its arguments.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.ActionActivity;
import cn.ralrotra.client904434.ContentActivityGroup;

final class TouchHideListener implements View.OnTouchListener
{

	TouchHideListener(ActionActivityLayout owner, ActionActivity activity)
	{
		
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		ContentActivityGroup.menuBar.hide();
		return false;
	}

}
