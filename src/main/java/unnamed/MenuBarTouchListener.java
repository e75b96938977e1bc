/*
 * Touches on the file list hide the activity's own menu bar, which is reached through the layout.
 * Returning false lets the list handle the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.FileListActivity;

final class MenuBarTouchListener implements View.OnTouchListener {
	MenuBarTouchListener(FileListLayout layout, FileListActivity activity) {
		this.layout = layout;
	}

	private FileListLayout layout;

	public final boolean onTouch(View v, MotionEvent event) {
		this.layout.activity.menuBar.hide();
		return false;
	}
}
