package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client904434.HtmlModeActivity;

/**
 * Page handling for the HTML mode activity.
 */
public final class HtmlModeWebViewClient extends WebViewClient {
	public HtmlModeWebViewClient(HtmlModeActivity paramHtmlModeActivity) {
		this.activity = paramHtmlModeActivity;
	}

	final HtmlModeActivity activity;

	public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
		// Any certificate error cancels the load, so such pages never show.
		paramSslErrorHandler.cancel();
	}

	public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
		// The error is shown through the activity's handler and runs on that handler's thread.
		this.activity.handler.post(new ShowErrorRunnable(this, paramString1));
	}

	public final void doUpdateVisitedHistory(WebView paramWebView, String paramString, boolean paramBoolean) {
		// jump pages on the app's own server are left out of the history
		int i = paramString.indexOf("Jump.aspx?");
		// A URL is left out of the history only when it contains "Jump.aspx?" and also starts with
		// the base URL.
		if (!((i >= 0) && (paramString.startsWith(AppConfig.getServerUrl(paramWebView.getContext(), "")))))
			this.activity.history.push(new HistoryEntry(paramString, false, true));
	}

	public final void onPageFinished(WebView paramWebView, String paramString) {
		// Network images are always allowed once a page has finished.
		paramWebView.getSettings().setBlockNetworkImage(false);
		// When keepTitle is set, the title and pageTitle are left unchanged.
		if (!this.activity.pageSettings.keepTitle) {
			if (paramWebView.getTitle() != null)
				this.activity.setTitle(Html.fromHtml(paramWebView.getTitle()));
			else
				this.activity.setTitle(2131165487);
			// pageTitle is set even when the title is null.
			this.activity.pageTitle = paramWebView.getTitle();
		}
		// Saves the page's cookies to storage.
		CookieSyncManager.getInstance().sync();
		new PageLoadTask2(this.activity, paramString, 0).execute(new Object[0]);
		super.onPageFinished(paramWebView, paramString);
	}

	public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
		boolean result = true;
		// Returning false lets the WebView load the URL itself. Returning true means the URL was
		// handled here.
		UrlAction action = AppHelper.handleUrl(this.activity, paramString);
		if (action.openInWebView)
		{
			super.shouldOverrideUrlLoading(paramWebView, paramString);
			 result = false;
		}
			 
		else if (action.type == UrlActionType.ACTIONGROUP) {
			// The value must be a decimal integer or parseInt throws. A value of "12" is sent on
			// as "actionitems:12".
			int i = Integer.parseInt(action.param);
			AppHelper.handleUrl(this.activity, "actionitems:" + i);
		}

		return result;
	}
}
