package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client904434.HtmlModeActivity;

/**
 * Sets the cancelled result, 0 being RESULT_CANCELED, and nothing more.
 */
public final class HtmlCancelListener implements DialogInterface.OnClickListener {
	public HtmlCancelListener(HtmlModeActivity paramHtmlModeActivity) {
		this.activity = paramHtmlModeActivity;
	}

	private HtmlModeActivity activity;

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.activity.setResult(0);
	}
}
