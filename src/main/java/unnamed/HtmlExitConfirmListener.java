/*
 * Yes handler for the exit dialog raised by HtmlBackClickListener. It reads that listener's
 * activity, sets RESULT_OK, calls closeAll, and then terminates the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client904434.MyApplication;

final class HtmlExitConfirmListener implements DialogInterface.OnClickListener {
	private HtmlBackClickListener owner;

	HtmlExitConfirmListener(HtmlBackClickListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		this.owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.closeAll();
		System.exit(0);
	}
}
