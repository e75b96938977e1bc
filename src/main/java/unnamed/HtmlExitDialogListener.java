package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client904434.HtmlModeActivity;
import cn.ralrotra.client904434.MyApplication;

/**
 * Exits the app. -1 is RESULT_OK, and System.exit ends the process, so nothing after it runs.
 */
public final class HtmlExitDialogListener implements DialogInterface.OnClickListener {
	public HtmlExitDialogListener(HtmlModeActivity paramHtmlModeActivity) {
		this.activity = paramHtmlModeActivity;
	}

	private HtmlModeActivity activity;

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.activity.setResult(-1);
		MyApplication.instance.closeAll();
		System.exit(0);
	}
}
