package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ContentActivityGroup;

/**
 * Selects the tab whose index was captured when the listener was created.
 */
final class GroupTabClickListener implements View.OnClickListener {
	private GroupLayout layout;
	private int index;

	GroupTabClickListener(GroupLayout paramGroupLayout, ContentActivityGroup paramContentActivityGroup, int paramInt) {
		this.layout = paramGroupLayout;
		this.index = paramInt;
	}

	public final void onClick(View paramView) {
		this.layout.group.selectTab(this.index);
	}
}
