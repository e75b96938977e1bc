package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client904434.ContentShowActivity;

/**
 * WebView callbacks for the content screen; they update the owning activity's history, back button
 * and reload state.
 */
final class ContentWebViewClient extends WebViewClient {
	final ContentShowLayout outer;

	ContentWebViewClient(ContentShowLayout paramContentShowLayout,
			ContentShowActivity paramContentShowActivity) {
		this.outer = paramContentShowLayout;
	}

	/**
	 * Cancels the load on any certificate error, so a page with a bad certificate never shows.
	 */
	public final void onReceivedSslError(WebView paramWebView,
			SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
		paramSslErrorHandler.cancel();
	}

	/**
	 * Posts to the activity's handler so that the error is shown from the main thread; only the
	 * description string is passed on.
	 */
	public final void onReceivedError(WebView paramWebView, int paramInt,
			String paramString1, String paramString2) {
		this.outer.activity.handler.post(new ErrorRunnable(this, paramString1));
	}

	public final void onPageStarted(WebView paramWebView, String paramString,
			Bitmap paramBitmap) {
		AppHelper.log("ZhuiDebug", "onPageStarted:" + paramString);
	}

	/**
	 * A reload of the same URL (isReload true) is skipped, so refreshing never adds a history
	 * entry.
	 */
	public final void doUpdateVisitedHistory(WebView paramWebView,
			String paramString, boolean paramBoolean) {
		if (paramBoolean)
			return;
		this.outer.activity.visitedUrls.clear();
		// Jump.aspx redirects on the app's own base URL are not recorded
		if ((this.outer.activity.recordHistory)
				&& ((paramString.indexOf("Jump.aspx?") < 0) || (!paramString
						.startsWith(AppConfig.getServerUrl(paramWebView
								.getContext(), ""))))) {
			HistoryEntry localHistoryEntry = new HistoryEntry(paramString, false,
					true);
			this.outer.activity.historyStack.push(localHistoryEntry);
		}
	}

	public final void onPageFinished(WebView paramWebView, String paramString) {
		AppHelper.log("ZhuiDebug", "onPageFinished");
		// Turns image loading back on once the page has finished, so the images load after the
		// text.
		paramWebView.getSettings().setBlockNetworkImage(false);
		paramWebView.getSettings().setLoadsImagesAutomatically(true);
		// With at most one visited URL and no forward page, the back button takes one image;
		// otherwise it takes the other.
		if ((this.outer.activity.visitedUrls.size() <= 1)
				&& (!this.outer.activity.webView.canGoForward())) {
			ContentShowActivity.getBackButton(this.outer.activity)
					.setImageResource(2130837564);
		} else {
			ContentShowActivity.getBackButton(this.outer.activity)
					.setImageResource(2130837563);
		}
		new PageLoadTask2(this.outer.activity, paramString, 0)
				.execute(new Object[0]);
		super.onPageFinished(paramWebView, paramString);
	}

	/**
	 * Returns false only for history-recording links, so the WebView loads them itself; every
	 * other case is handled here and returns true.
	 */
	public final boolean shouldOverrideUrlLoading(WebView paramWebView,
			String paramString) {
		UrlAction localUrlAction = AppHelper.handleUrl(
				this.outer.activity, paramString);

		this.outer.activity.recordHistory = localUrlAction.openInWebView;

		// An empty pageUrl or title keeps the current value rather than blanking it.
		if (localUrlAction.reload) {
			if (!localUrlAction.pageUrl.equals(""))
				this.outer.activity.pageUrl = localUrlAction.pageUrl;
			if (!localUrlAction.title.equals(""))
				this.outer.activity.title = localUrlAction.title;
			new Thread(this.outer.activity.reloadTask).start();
			this.outer.activity.handler.post(new PageReloadRunnable(
					this));
		} else if (localUrlAction.type == UrlActionType.ACTION) {
			// An index past the end of actionItems does nothing; a non-numeric index throws
			// NumberFormatException.
			if (this.outer.activity.actionItems.size() > Integer
					.parseInt(localUrlAction.param)) {
				ActionItem localActionItem = (ActionItem) this.outer.activity.actionItems
						.get(Integer.parseInt(localUrlAction.param));
				ActionHelper.open(this.outer.activity,
						localActionItem);
			}
		} else if (localUrlAction.openInWebView) {
			super.shouldOverrideUrlLoading(paramWebView, paramString);
			return false;
		} else if (localUrlAction.type == UrlActionType.ACTIONGROUP) {
			int i = Integer.parseInt(localUrlAction.param);
			String str = "actionitems:" + i;
			AppHelper.handleUrl(this.outer.activity, str);
		}
		return true;
	}
}
