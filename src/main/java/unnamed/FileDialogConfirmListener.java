package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Returns the chosen file's path to the caller as "FilePath" and closes the file list.
 */
final class FileDialogConfirmListener implements DialogInterface.OnClickListener {
	private final FileItemClickListener owner;
	private final String filePath;

	FileDialogConfirmListener(FileItemClickListener owner, String filePath) {
		this.owner = owner;
		this.filePath = filePath;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// The result must be set before finish for the caller to receive it. The reader must use
		// the same "FilePath" key.
		owner.adapter.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("FilePath", filePath));
		owner.adapter.activity.finish();
	}
}
