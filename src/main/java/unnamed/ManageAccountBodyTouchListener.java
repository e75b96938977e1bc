/*
 * Any touch on the account management body hides the activity's menu bar, and returning false
 * leaves the touch unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.ManageAccountActivity;

final class ManageAccountBodyTouchListener implements View.OnTouchListener
{
	ManageAccountBodyTouchListener(ManageAccountLayout l, ManageAccountActivity act)
	{
		owner = l;
	}

	private ManageAccountLayout owner;

	@Override
	public final boolean onTouch(View v, MotionEvent ev)
	{
		owner.activity.menuBar.hide();
		return false;
	}
}
