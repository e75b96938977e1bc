package unnamed;

import android.content.DialogInterface;

/**
 * Keeps the file list open: only the question closes.
 */
final class FileDialogCancelListener implements DialogInterface.OnClickListener {
	/**
	 * The owner argument is not kept. Cancel only closes the question dialog.
	 */
	FileDialogCancelListener(FileItemClickListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
