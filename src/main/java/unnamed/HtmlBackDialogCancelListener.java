package unnamed;

import android.content.DialogInterface;

/**
 * Stays on the page from the back button's exit dialog; 0 is RESULT_CANCELED.
 */
final class HtmlBackDialogCancelListener implements DialogInterface.OnClickListener {
	private final HtmlBackButtonListener owner;

	HtmlBackDialogCancelListener(HtmlBackButtonListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.setResult(0);
	}
}
