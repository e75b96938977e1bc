package unnamed;

import android.view.View;

import cn.ralrotra.client904434.FileListActivity;

/**
 * Closes the file browser activity.
 */
final class BackClickListener7 implements View.OnClickListener {
	private FileListLayout layout;

	BackClickListener7(FileListLayout layout, FileListActivity activity) {
		this.layout = layout;
	}

	public final void onClick(View v) {
		this.layout.activity.finish();
	}
}
