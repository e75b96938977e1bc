package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client904434.MyApplication;

/**
 * Leaves the app from the back dialog.
 */
final class HtmlExitConfirmListener implements DialogInterface.OnClickListener {
	private HtmlBackClickListener owner;

	HtmlExitConfirmListener(HtmlBackClickListener paramHtmlBackClickListener) {
		this.owner = paramHtmlBackClickListener;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// -1 is RESULT_OK.
		this.owner.activity.setResult(-1);
		MyApplication.instance.closeAll();
		// This ends the process, so nothing after it runs.
		System.exit(0);
	}
}
