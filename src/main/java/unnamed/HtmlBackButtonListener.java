package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client904434.HtmlModeActivity;

/**
 * Back first goes through the WebView history. Only at its start does it ask whether to leave.
 */
public final class HtmlBackButtonListener implements View.OnClickListener {
	final HtmlModeActivity activity;

	public HtmlBackButtonListener(HtmlModeActivity paramHtmlModeActivity) {
		this.activity = paramHtmlModeActivity;
	}

	public final void onClick(View paramView) {
		if (this.activity.webView.canGoBack()) {
			this.activity.webView.goBack();
		} else {
			// The confirm button exits the app and the cancel button keeps the page.
			new AlertDialog.Builder(this.activity).setIcon(2130837614).setTitle(2131165216)
					.setMessage(2131165355).setPositiveButton(2131165213, new HtmlBackExitConfirmListener(this)).setNegativeButton(2131165214,
							new HtmlBackDialogCancelListener(this)).show();
		}
	}
}
