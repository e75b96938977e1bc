/*
 * Drives page loading for the html-mode activity. SSL errors cancel the load, and load errors are
 * posted to the activity's handler. Visited URLs feed the activity's history. Finished pages
 * update the title and report a page view, and link clicks pass through AppHelper.handleUrl.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client904434.HtmlModeActivity;
import cn.ralrotra.client904434.R;

public final class HtmlModeWebViewClient extends WebViewClient {
	public HtmlModeWebViewClient(HtmlModeActivity activity) {
		this.activity = activity;
	}

	final HtmlModeActivity activity;

	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		handler.cancel();
	}

	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		this.activity.handler.post(new ShowErrorRunnable(this, description));
	}

	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		// jump pages on the app's own server are left out of the history
		int i = url.indexOf("Jump.aspx?");
		// A URL is skipped only if it both contains "Jump.aspx?" and starts with the configured
		// server URL. The same kind of URL on another host is still pushed.
		if (!((i >= 0) && (url.startsWith(AppConfig.getServerUrl(view.getContext(), "")))))
			this.activity.history.push(new HistoryEntry(url, false, true));
	}

	public final void onPageFinished(WebView view, String url) {
		view.getSettings().setBlockNetworkImage(false);
		if (!this.activity.pageSettings.keepTitle) {
			if (view.getTitle() != null)
				this.activity.setTitle(Html.fromHtml(view.getTitle()));
			else
				this.activity.setTitle(R.string.html_mode_title);
			// pageTitle keeps the raw title, which can be null, while the window title shows it
			// with HTML entities decoded.
			this.activity.pageTitle = view.getTitle();
		}
		CookieSyncManager.getInstance().sync();
		new PageViewReportTask(this.activity, url, 0).execute();
		super.onPageFinished(view, url);
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean result = true;
		UrlAction action = AppHelper.handleUrl(this.activity, url);
		// Returning false lets the WebView load the URL itself; every other case returns true,
		// meaning the app has handled the link.
		if (action.openInWebView)
		{
			super.shouldOverrideUrlLoading(view, url);
			result = false;
		}

		else if (action.type == UrlActionType.ACTIONGROUP) {
			// The action group parameter is re-issued as an actionitems URL, so a parameter of
			// "05" becomes "actionitems:5". A non-numeric parameter makes parseInt throw
			// NumberFormatException.
			int i = Integer.parseInt(action.param);
			AppHelper.handleUrl(this.activity, "actionitems:" + i);
		}

		return result;
	}
}
