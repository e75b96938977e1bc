/*
 * Menu button of the content group: a click toggles the menu on the shared BaseActivityGroup
 * instance. Both constructor arguments go unused.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.BaseActivityGroup;
import cn.ralrotra.client904434.ContentActivityGroup;

final class GroupMenuClickListener implements View.OnClickListener {
	GroupMenuClickListener(GroupLayout layout,
			ContentActivityGroup group) {
	}

	public final void onClick(View v) {
		BaseActivityGroup.instance.toggleMenu();
	}
}
