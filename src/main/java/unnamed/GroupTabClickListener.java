/*
 * Click handler for a tab built from itemInfo; it stores the tab's index and passes it to the
 * group's selectTab on each click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ContentActivityGroup;

final class GroupTabClickListener implements View.OnClickListener {
	private GroupLayout layout;
	private int index;

	GroupTabClickListener(GroupLayout layout, ContentActivityGroup group, int index) {
		this.layout = layout;
		this.index = index;
	}

	public final void onClick(View v) {
		this.layout.group.selectTab(this.index);
	}
}
