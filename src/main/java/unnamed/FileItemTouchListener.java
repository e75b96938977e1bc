package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.ContentActivityGroup;
import cn.ralrotra.client904434.FileListActivity;

/**
 * A touch on a file row closes the open menu (the group's in inner mode) and goes on to the row.
 */
final class FileItemTouchListener implements View.OnTouchListener {
	private final FileListAdapter adapter;

	/**
	 * position is not kept, so every row behaves the same.
	 */
	FileItemTouchListener(FileListAdapter adapter, int position) {
		this.adapter = adapter;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		if (FileListActivity.isInnerMode(adapter.activity))
			ContentActivityGroup.menuBar.hide();
		else
			adapter.activity.menuBar.hide();
		// false lets the row's own click handling still run.
		return false;
	}
}
