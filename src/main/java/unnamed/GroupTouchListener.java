/*
 * Touch handler for the group's content view: each touch hides the menu through
 * BaseActivityGroup.instance and returns false, so the touch still reaches the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.BaseActivityGroup;
import cn.ralrotra.client904434.ContentActivityGroup;

final class GroupTouchListener implements View.OnTouchListener {
	GroupTouchListener(GroupLayout layout,
			ContentActivityGroup group) {
	}

	public final boolean onTouch(View v, MotionEvent event) {
		BaseActivityGroup.instance.hideMenu();
		return false;
	}
}
