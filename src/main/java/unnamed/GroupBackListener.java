/*
 * Back-button click handler for the tabbed group screen; a click finishes the
 * ContentActivityGroup.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ContentActivityGroup;

final class GroupBackListener implements View.OnClickListener {
	private GroupLayout layout;

	GroupBackListener(GroupLayout layout, ContentActivityGroup group) {
		this.layout = layout;
	}

	public final void onClick(View v) {
		this.layout.group.finish();
	}
}
