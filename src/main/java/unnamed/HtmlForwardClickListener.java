/*
 * Forward button for the html-mode WebView; when there is no forward history, a click does
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.HtmlModeActivity;

public final class HtmlForwardClickListener implements View.OnClickListener {
	public HtmlForwardClickListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	private HtmlModeActivity activity;

	public final void onClick(View v) {
		if (this.activity.webView.canGoForward())
			this.activity.webView.goForward();
	}
}
