package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.FileListActivity;

/**
 * Closes the file browser's menu bar when the list is touched.
 */
final class MenuBarTouchListener implements View.OnTouchListener {
	MenuBarTouchListener(FileListLayout paramFileListLayout, FileListActivity paramFileListActivity) {
		this.layout = paramFileListLayout;
	}

	private FileListLayout layout;

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		this.layout.activity.menuBar.hide();
		// Not consuming the touch keeps the list scrolling and clickable.
		return false;
	}
}
