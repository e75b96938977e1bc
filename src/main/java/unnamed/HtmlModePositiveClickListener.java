/*
 * Confirms the exit dialog: it marks the result OK, asks the application to close every activity
 * it tracks, and then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client904434.MyApplication;

/**
 * Leaves the app from the handle's exit dialog.
 */
final class HtmlModePositiveClickListener implements DialogInterface.OnClickListener {
	private final HtmlModeTouchListener owner;

	HtmlModePositiveClickListener(HtmlModeTouchListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.closeAll();
		// System.exit comes last, so setResult and closeAll have already run when the process
		// stops.
		System.exit(0);
	}
}
