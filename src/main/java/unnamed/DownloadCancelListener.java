/*
 * Negative button of the download prompt; the listener argument is ignored and cancelling only
 * closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Declines the download.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener(ContentDownloadListener listener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
