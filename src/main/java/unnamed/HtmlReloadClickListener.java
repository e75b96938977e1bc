/*
 * Reload button for the html-mode page; each click reloads whatever the activity's WebView
 * currently shows.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.HtmlModeActivity;

public final class HtmlReloadClickListener implements View.OnClickListener {
	public HtmlReloadClickListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	private HtmlModeActivity activity;

	public final void onClick(View v) {
		this.activity.webView.reload();
	}
}
