/*
 * Dialog button handler bound to an html-mode activity. It leaves the activity open, and the
 * AlertDialog button dismisses its dialog by itself.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client904434.HtmlModeActivity;

/**
 * Sets the cancelled result and nothing more.
 */
public final class HtmlCancelListener implements DialogInterface.OnClickListener {
	public HtmlCancelListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	private HtmlModeActivity activity;

	public final void onClick(DialogInterface dialog, int which) {
		this.activity.setResult(Activity.RESULT_CANCELED);
	}
}
