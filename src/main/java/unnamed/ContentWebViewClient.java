/*
 * Drives page loading in the content screen's WebView. Each clicked link goes through
 * AppHelper.handleUrl, which decides whether WebView loads it, the page reloads, or an action item
 * opens. Non-reload navigations may be pushed on the activity's history stack, and finished pages
 * update the back button image and start a PageViewReportTask. Load errors are posted to the
 * activity's handler as an ErrorRunnable, and SSL errors cancel the load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client904434.ContentShowActivity;
import cn.ralrotra.client904434.R;

final class ContentWebViewClient extends WebViewClient {
	final ContentShowLayout outer;

	ContentWebViewClient(ContentShowLayout layout,
			ContentShowActivity activity) {
		this.outer = layout;
	}

	public final void onReceivedSslError(WebView view,
			SslErrorHandler handler, SslError error) {
		// Cancelling makes WebView abort any page whose certificate check fails, rather than
		// proceeding.
		handler.cancel();
	}

	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		this.outer.activity.handler.post(new ErrorRunnable(this, description));
	}

	public final void onPageStarted(WebView view, String url,
			Bitmap favicon) {
		AppHelper.log("ZhuiDebug", "onPageStarted:" + url);
	}

	public final void doUpdateVisitedHistory(WebView view,
			String url, boolean isReload) {
		if (isReload)
			return;
		// The visited-URL list is emptied on each non-reload navigation; onPageFinished reads its
		// size to pick the back button image.
		this.outer.activity.visitedUrls.clear();
		// Jump.aspx redirects on the app's own base URL are not recorded
		if ((this.outer.activity.recordHistory)
				&& ((url.indexOf("Jump.aspx?") < 0) || (!url
						.startsWith(AppConfig.getServerUrl(view
								.getContext(), ""))))) {
			// Each entry is pushed with the same two flags; the stack size is what the back
			// handlers test against 1.
			HistoryEntry entry = new HistoryEntry(url, false,
					true);
			this.outer.activity.historyStack.push(entry);
		}
	}

	public final void onPageFinished(WebView view, String url) {
		AppHelper.log("ZhuiDebug", "onPageFinished");
		// Image loading is switched back on once the page is done.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		if ((this.outer.activity.visitedUrls.size() <= 1)
				&& (!this.outer.activity.webView.canGoForward())) {
			ContentShowActivity.getBackButton(this.outer.activity)
					.setImageResource(R.drawable.web_back_enabled);
		} else {
			ContentShowActivity.getBackButton(this.outer.activity)
					.setImageResource(R.drawable.web_back_disabled);
		}
		new PageViewReportTask(this.outer.activity, url, 0)
				.execute();
		super.onPageFinished(view, url);
	}

	public final boolean shouldOverrideUrlLoading(WebView view,
			String url) {
		UrlAction action = AppHelper.handleUrl(
				this.outer.activity, url);

		// Sets whether the coming navigation will be pushed on the history stack in
		// doUpdateVisitedHistory.
		this.outer.activity.recordHistory = action.openInWebView;

		// An empty pageUrl or title keeps the activity's current value; the reload task runs on a
		// new thread while PageReloadRunnable is queued on the handler.
		if (action.reload) {
			if (!action.pageUrl.equals(""))
				this.outer.activity.pageUrl = action.pageUrl;
			if (!action.title.equals(""))
				this.outer.activity.title = action.title;
			new Thread(this.outer.activity.reloadTask).start();
			this.outer.activity.handler.post(new PageReloadRunnable(
					this));
		} else if (action.type == UrlActionType.ACTION) {
			// param is parsed as an index into actionItems: with 3 items, param "3" is ignored,
			// while a non-numeric param throws NumberFormatException.
			if (this.outer.activity.actionItems.size() > Integer
					.parseInt(action.param)) {
				ActionItem item = this.outer.activity.actionItems
						.get(Integer.parseInt(action.param));
				ActionHelper.open(this.outer.activity,
						item);
			}
		} else if (action.openInWebView) {
			super.shouldOverrideUrlLoading(view, url);
			// Only this branch lets WebView load the URL itself; every other path returns true,
			// meaning the app took the link.
			return false;
		} else if (action.type == UrlActionType.ACTIONGROUP) {
			// An action group param n is sent back through handleUrl as the link actionitems:n,
			// e.g. param 2 becomes actionitems:2.
			int i = Integer.parseInt(action.param);
			String link = "actionitems:" + i;
			AppHelper.handleUrl(this.outer.activity, link);
		}
		return true;
	}
}
