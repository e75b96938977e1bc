package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client904434.ImageViewerActivity;

public final class ImageViewerWebViewClient extends WebViewClient {
	public ImageViewerWebViewClient(ImageViewerActivity paramImageViewerActivity) {
		this.activity = paramImageViewerActivity;
	}

	private ImageViewerActivity activity;

	/**
	 * Shows the description from WebView as a long toast, after a prefix text.
	 */
	public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
		Toast.makeText(this.activity, this.activity.getString(2131165246) + ": " + paramString1, Toast.LENGTH_LONG).show();
	}

	/**
	 * Adds nothing beyond the default behaviour.
	 */
	public final void onPageFinished(WebView paramWebView, String paramString) {
		super.onPageFinished(paramWebView, paramString);
	}
}
