package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client904434.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient {
	public ImageViewerChromeClient(ImageViewerActivity paramImageViewerActivity) {
		this.activity = paramImageViewerActivity;
	}

	private ImageViewerActivity activity;

	/**
	 * WebView reports progress as 0 to 100, so it is scaled to the activity's 0 to 10000 range; 50
	 * becomes 5000.
	 */
	public final void onProgressChanged(WebView paramWebView, int paramInt) {
		this.activity.setProgress(paramInt * 100);
	}

}
