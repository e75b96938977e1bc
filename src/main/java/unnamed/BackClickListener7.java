package unnamed;

import android.view.View;

import cn.ralrotra.client904434.FileListActivity;

/**
 * Closes the file browser activity.
 */
final class BackClickListener7 implements View.OnClickListener {
	private FileListLayout layout;

	BackClickListener7(FileListLayout paramFileListLayout, FileListActivity paramFileListActivity) {
		this.layout = paramFileListLayout;
	}

	public final void onClick(View paramView) {
		this.layout.activity.finish();
	}
}
