package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Stays on the page from the back button's exit dialog.
 */
final class HtmlBackDialogCancelListener implements DialogInterface.OnClickListener {
	private final HtmlBackButtonListener owner;

	HtmlBackDialogCancelListener(HtmlBackButtonListener owner) {
		this.owner = owner;
	}

	/**
	 * Only reports RESULT_CANCELED; the dialog closes itself and the page stays open.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.setResult(Activity.RESULT_CANCELED);
	}
}
