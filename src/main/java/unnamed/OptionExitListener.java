/*
 * Exit button of a dialog: calls the application's closeAll, then finishes the activity behind the
 * owning option adapter.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client904434.MyApplication;

final class OptionExitListener implements DialogInterface.OnClickListener {
	private SixthOptionClickListener owner;

	OptionExitListener(SixthOptionClickListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		MyApplication.instance.closeAll();
		owner.adapter.activity.finish();
	}
}
