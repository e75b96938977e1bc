/*
 * Shows the page from the "url" extra in a full-screen WebView with JavaScript enabled. The back
 * key steps back through the page history, and only when none is left does it ask before exiting.
 * GapExitListener and GapCancelListener handle the two answers.
 */
package cn.ralrotra.client904434;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.GapCancelListener;
import unnamed.GapExitListener;

/**
 * Web mode 2: the app's own page from assets/www (the "url" extra); back walks its history, then
 * asks before the app exits.
 */
public class PhoneGap extends Activity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps links inside this WebView instead of passing them to a
		// browser.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onBackPressed() {
		// The exit dialog appears only when the web view has no earlier page to go back to.
		if (webView.canGoBack())
			webView.goBack();
		else
			new AlertDialog.Builder(this).setIcon(R.drawable.dialogicon).setTitle(R.string.alert_title)
					.setMessage(R.string.exit_confirm).setPositiveButton(R.string.alert_dialog_yes, new GapExitListener(this))
					.setNegativeButton(R.string.alert_dialog_no, new GapCancelListener(this)).show();
	}
}
