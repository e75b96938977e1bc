package unnamed;

import android.content.DialogInterface;

/**
 * OK on a page's JavaScript alert: lets the page's script go on.
 */
final class AlertOkListener implements DialogInterface.OnClickListener {
	AlertOkListener(AlertChromeClient client) {
		this.client = client;
	}

	private AlertChromeClient client;

	public final void onClick(DialogInterface dialog, int which) {
		// Without confirm() the WebView keeps the page waiting on this alert.
		client.result.confirm();
	}
}
