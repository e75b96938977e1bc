/*
 * Dialog button handler that sets RESULT_OK on the PhoneGap activity, has MyApplication close all,
 * and then ends the whole process with System.exit.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client904434.MyApplication;
import cn.ralrotra.client904434.PhoneGap;

public final class GapExitListener implements DialogInterface.OnClickListener {
	private PhoneGap gap;

	public GapExitListener(PhoneGap gap) {
		this.gap = gap;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		gap.setResult(Activity.RESULT_OK);
		MyApplication.instance.closeAll();
		System.exit(0);
	}
}
