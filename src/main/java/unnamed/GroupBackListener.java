package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ContentActivityGroup;

/**
 * Closes the whole activity group when clicked.
 */
final class GroupBackListener implements View.OnClickListener {
	private GroupLayout layout;

	GroupBackListener(GroupLayout paramGroupLayout, ContentActivityGroup paramContentActivityGroup) {
		this.layout = paramGroupLayout;
	}

	public final void onClick(View paramView) {
		this.layout.group.finish();
	}
}
