/*
 * Back button of the file list: a click finishes the activity reached through the layout. The
 * activity passed to the constructor is not kept.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.FileListActivity;

final class FileListBackClickListener implements View.OnClickListener {
	private FileListLayout layout;

	FileListBackClickListener(FileListLayout layout, FileListActivity activity) {
		this.layout = layout;
	}

	public final void onClick(View v) {
		this.layout.activity.finish();
	}
}
