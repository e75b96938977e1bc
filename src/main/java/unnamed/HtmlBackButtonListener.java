/*
 * Back button for the html-mode page. It steps back through the WebView's history while any
 * history remains. Only when there is no back history does it open a yes/no dialog, whose yes
 * answer goes to HtmlBackExitConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client904434.HtmlModeActivity;
import cn.ralrotra.client904434.R;

public final class HtmlBackButtonListener implements View.OnClickListener {
	final HtmlModeActivity activity;

	public HtmlBackButtonListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (this.activity.webView.canGoBack()) {
			this.activity.webView.goBack();
		} else {
			new AlertDialog.Builder(this.activity).setIcon(R.drawable.dialogicon).setTitle(R.string.alert_title)
					.setMessage(R.string.exit_confirm).setPositiveButton(R.string.alert_dialog_yes, new HtmlBackExitConfirmListener(this))
					.setNegativeButton(R.string.alert_dialog_no, new HtmlBackDialogCancelListener(this)).show();
		}
	}
}
