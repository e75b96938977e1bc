/*
 * Run when the web view client reports a failed page: closes the reader's progress dialog, then
 * shows the failure description in a warning dialog with one OK button.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client904434.ContentShowActivity;
import cn.ralrotra.client904434.R;

/**
 * The WebView could not load a page: ends the progress and tells why.
 */
final class ErrorRunnable implements Runnable {
	ErrorRunnable(ContentWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	private ContentWebViewClient client;
	private String description;

	public final void run() {
		// client.outer leads to the reader activity that owns both dialogs.
		ContentShowActivity activity = client.outer.activity;
		activity.pd.dismiss();
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon_warning).setTitle(R.string.reader_load_error)
				.setMessage(description).setPositiveButton(R.string.alert_ok, null).show();
	}
}
