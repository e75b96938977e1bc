/*
 * Handles a tap on one row of the file list. Row 0 moves up to the parent directory, a directory
 * row opens that directory, and a file row asks for confirmation before handing the file's path to
 * the confirm listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client904434.FileListActivity;
import cn.ralrotra.client904434.R;

import java.io.File;

final class FileItemClickListener implements View.OnClickListener {
	final FileListAdapter adapter;

	FileItemClickListener(FileListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	private int position;

	public final void onClick(View v) {
		// Taps on a position past the end of the activity's path list are ignored.
		if (this.adapter.activity.getFilePaths(this.adapter.activity).size() > this.position) {
			if (this.position == 0) {
				File file = new File((String) adapter.activity.getFilePaths(this.adapter.activity).get(this.position));
				// A root path has no parent, so when index 0 holds "/" the tap does nothing.
				if (file.getParent() != null)
					this.adapter.activity.showDirectory(this.adapter.activity,file.getParent(), file.getParentFile().listFiles());
			} else {
				File file = new File((String) adapter.activity.getFilePaths(adapter.activity).get(this.position));
				if (file.isDirectory()) {
					this.adapter.activity.showDirectory(this.adapter.activity,file.getAbsolutePath(), file.listFiles());
				} else {
					String filePath = (String) this.adapter.activity.getFilePaths(this.adapter.activity).get(this.position);
					// The file path is passed into the yes listener, while the no listener gets
					// only this click listener.
					new AlertDialog.Builder(v.getContext()).setIcon(R.drawable.dialogicon).setTitle(R.string.alert_title)
							.setMessage(R.string.file_select_confirm).setPositiveButton(R.string.alert_dialog_yes, new FileDialogConfirmListener(this, filePath))
							.setNegativeButton(R.string.alert_dialog_no, new FileDialogCancelListener(this)).show();
				}
			}
		}
	}

}
