/*
 * Dialog button handler that sets RESULT_CANCELED on the PhoneGap activity; it does not finish
 * that activity itself.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client904434.PhoneGap;

public final class GapCancelListener implements DialogInterface.OnClickListener {
	private PhoneGap gap;
	public GapCancelListener(PhoneGap gap) {
		this.gap = gap;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		gap.setResult(Activity.RESULT_CANCELED);
	}
}
