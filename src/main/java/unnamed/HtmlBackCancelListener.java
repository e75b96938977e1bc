package unnamed;

import android.content.DialogInterface;

/**
 * Stays on the page from the back exit dialog; 0 is RESULT_CANCELED.
 */
final class HtmlBackCancelListener implements DialogInterface.OnClickListener {
	private final HtmlBackClickListener owner;

	HtmlBackCancelListener(HtmlBackClickListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.setResult(0);
	}
}
