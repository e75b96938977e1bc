/*
 * Shows each JavaScript alert from a WebView as a native dialog with a title, the message and one
 * button, and keeps the page's JsResult for that button's listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client904434.ContentShowActivity;
import cn.ralrotra.client904434.R;

public final class AlertChromeClient extends WebChromeClient {
	private ContentShowActivity activity;
	JsResult result;

	public AlertChromeClient(ContentShowActivity activity) {
		this.activity = activity;
	}

	public final boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
		// Stored where the AlertOkListener, which is given this client, can read it; a second
		// alert arriving before the first is closed replaces the stored result.
		this.result = result;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setTitle(R.string.alert_title)
				.setMessage(message)
				.setNegativeButton(R.string.alert_ok, new AlertOkListener(this));
		builder.setCancelable(false);
		builder.create();
		builder.show();

		// Returning true tells WebView the alert is handled here, so it shows no default dialog of
		// its own.
		return true;
	}
}
