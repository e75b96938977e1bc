/*
 * Menu button of the file list: each click toggles the menu bar of the activity reached through
 * the layout. The activity argument is dropped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.FileListActivity;

final class FileListMenuClickListener implements View.OnClickListener {
	FileListMenuClickListener(FileListLayout layout, FileListActivity activity) {
		this.layout = layout;
	}

	private FileListLayout layout;

	public final void onClick(View v) {
		this.layout.activity.menuBar.toggle();
	}
}
