/*
 * Any touch on the file list hides the shared ContentActivityGroup menu bar. Returning false
 * leaves the list to handle the touch normally, such as scrolling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.ContentActivityGroup;
import cn.ralrotra.client904434.FileListActivity;

final class ContentGroupTouchListener implements View.OnTouchListener {
	ContentGroupTouchListener(FileListLayout layout, FileListActivity activity) {
	}

	public final boolean onTouch(View view, MotionEvent event) {
		ContentActivityGroup.menuBar.hide();
		return false;
	}
}
