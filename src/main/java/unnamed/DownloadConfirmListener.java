/*
 * Positive button of the download prompt: starts ACTION_VIEW on the file URL from the reader
 * activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands the file link to whatever app views it.
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	DownloadConfirmListener(ContentDownloadListener listener, String url) {
		this.listener = listener;
		this.url = url;
	}

	private ContentDownloadListener listener;
	private String url;

	public final void onClick(DialogInterface dialog, int which) {
		// The URL is parsed as given, so its scheme decides which app the system offers.
		listener.layout.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
