/*
 * Touching the file list's title hides the activity's menu bar. Returning false leaves the touch
 * unconsumed, so the title's other handlers still receive it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.FileListActivity;

final class FileListTitleTouchListener implements View.OnTouchListener {
	FileListTitleTouchListener(FileListLayout layout, FileListActivity activity) {
		this.layout = layout;
	}

	private FileListLayout layout;

	public final boolean onTouch(View v, MotionEvent event) {
		this.layout.activity.menuBar.hide();
		return false;
	}
}
