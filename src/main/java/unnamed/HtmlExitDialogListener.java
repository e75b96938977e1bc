package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client904434.HtmlModeActivity;
import cn.ralrotra.client904434.MyApplication;

/**
 * Exits the app. System.exit ends the process, so nothing after it runs.
 */
public final class HtmlExitDialogListener implements DialogInterface.OnClickListener {
	public HtmlExitDialogListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	private HtmlModeActivity activity;

	public final void onClick(DialogInterface dialog, int which) {
		this.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.closeAll();
		System.exit(0);
	}
}
