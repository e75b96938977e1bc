package unnamed;

import android.view.View;

import cn.ralrotra.client904434.BaseActivityGroup;
import cn.ralrotra.client904434.ContentActivityGroup;

/**
 * Opens or closes the group menu on each click.
 */
final class GroupCloseListener implements View.OnClickListener {
	GroupCloseListener(GroupLayout paramGroupLayout,
			ContentActivityGroup paramContentActivityGroup) {
	}

	public final void onClick(View paramView) {
		BaseActivityGroup.instance.toggleMenu();
	}
}
