package unnamed;

import android.content.DialogInterface;

/**
 * Stays on the page from the handle's exit dialog; 0 is RESULT_CANCELED.
 */
final class HtmlModeNegativeClickListener implements DialogInterface.OnClickListener {
	private final HtmlModeTouchListener owner;

	HtmlModeNegativeClickListener(HtmlModeTouchListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.setResult(0);
	}
}
