/*
 * Feeds WebView load progress into the activity's window progress bar. It scales the 0–100 value
 * to the 0–10000 range that setProgress uses, so 45 becomes 4500.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client904434.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient {
	public ImageViewerChromeClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	private ImageViewerActivity activity;

	public final void onProgressChanged(WebView view, int newProgress) {
		this.activity.setProgress(newProgress * 100);
	}

}
