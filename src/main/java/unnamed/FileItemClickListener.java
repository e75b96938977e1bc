package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client904434.FileListActivity;

import java.io.File;

/**
 * Handles a tap on a file list row by its position at bind time.
 */
final class FileItemClickListener implements View.OnClickListener {
	final FileListAdapter adapter;

	FileItemClickListener(FileListAdapter paramFileListAdapter, int paramInt) {
		this.adapter = paramFileListAdapter;
		this.position = paramInt;
	}

	private int position;

	public final void onClick(View paramView) {
		int i = this.position;
		// The list may have changed since the row was bound. A position outside the current list
		// does nothing.
		if (this.adapter.activity.getFilePaths(this.adapter.activity).size() > this.position) {
			// Row 0 holds a path whose parent directory is opened.
			if (this.position == 0) {
				File localFile3 = new File((String) adapter.activity.getFilePaths(this.adapter.activity).get(i));
				// At the file system root there is no parent, so the tap does nothing.
				if (localFile3.getParent() != null)
					this.adapter.activity.showDirectory(this.adapter.activity,localFile3.getParent(), localFile3.getParentFile().listFiles());
			} else {
				File localFile1 = new File((String) adapter.activity.getFilePaths(adapter.activity).get(i));
				if (localFile1.isDirectory()) {
					this.adapter.activity.showDirectory(this.adapter.activity,localFile1.getAbsolutePath(), localFile1.listFiles());
				} else {
					// A tap on a plain file does not open it directly. It asks for confirmation
					// and passes the path to the confirm handler.
					String filePath = (String) this.adapter.activity.getFilePaths(this.adapter.activity).get(i);
					new AlertDialog.Builder(paramView.getContext()).setIcon(2130837614).setTitle(2131165216)
							.setMessage(2131165354).setPositiveButton(2131165213, new FileDialogConfirmListener(this, filePath))
							.setNegativeButton(2131165214, new FileDialogCancelListener(this)).show();
				}
			}
		}
	}

}
