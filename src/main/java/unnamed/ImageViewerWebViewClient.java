/*
 * Handles the image viewer's WebView events. A load error shows a long toast made of the viewer's
 * error text, a colon and the WebView's error description. A finished page gets only the default
 * handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client904434.ImageViewerActivity;
import cn.ralrotra.client904434.R;

public final class ImageViewerWebViewClient extends WebViewClient {
	public ImageViewerWebViewClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	private ImageViewerActivity activity;

	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Toast.makeText(this.activity, this.activity.getString(R.string.image_viewer_error) + ": " + description, Toast.LENGTH_LONG).show();
	}

	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
