/*
 * Toggles the reader screen's menu bar on each tap; only the layout is kept, and the activity is
 * reached through it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ContentShowActivity;

final class ContentShowMenuClickListener implements View.OnClickListener {
	private ContentShowLayout layout;

	ContentShowMenuClickListener(ContentShowLayout layout, ContentShowActivity activity) {
		this.layout = layout;
	}

	public final void onClick(View v) {
		this.layout.activity.menuBar.toggle();
	}
}
