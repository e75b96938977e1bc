package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Stays on the page from the back exit dialog.
 */
final class HtmlBackCancelListener implements DialogInterface.OnClickListener {
	private final HtmlBackClickListener owner;

	HtmlBackCancelListener(HtmlBackClickListener owner) {
		this.owner = owner;
	}

	/**
	 * Only reports RESULT_CANCELED; the dialog closes itself and the page stays open.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.setResult(Activity.RESULT_CANCELED);
	}
}
