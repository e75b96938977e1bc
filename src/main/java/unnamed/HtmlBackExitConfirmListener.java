package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client904434.MyApplication;

/**
 * Leaves the app from the back button's dialog.
 */
final class HtmlBackExitConfirmListener implements DialogInterface.OnClickListener {
	HtmlBackExitConfirmListener(HtmlBackButtonListener paramHtmlBackButtonListener) {
		this.owner = paramHtmlBackButtonListener;
	}

	private HtmlBackButtonListener owner;

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// -1 is RESULT_OK.
		this.owner.activity.setResult(-1);
		MyApplication.instance.closeAll();
		// This ends the process, so nothing after it runs.
		System.exit(0);
	}
}
