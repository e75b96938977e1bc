/*
 * Asks the user before a WebView download starts. The dialog's yes button gets a
 * DownloadConfirmListener holding the URL, and its no button gets a DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client904434.ContentShowActivity;
import cn.ralrotra.client904434.R;

final class ContentDownloadListener implements DownloadListener {
	final ContentShowLayout layout;

	ContentDownloadListener(ContentShowLayout layout, ContentShowActivity activity) {
		this.layout = layout;
	}

	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
	{
		// The dialog is built on the layout's activity, because the constructor ignores its
		// activity argument.
		new AlertDialog.Builder(layout.activity)
				.setIcon(R.drawable.live_exp_lab)
				.setTitle(R.string.shake_title)
				.setMessage(layout.activity.getString(R.string.req_download_file))
				.setPositiveButton(R.string.req_download_file_yes, new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.req_download_file_no, new DownloadCancelListener(this))
				.show();
	}
}
