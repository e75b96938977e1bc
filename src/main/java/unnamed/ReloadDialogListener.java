/*
 * Retries a failed page load when the dialog button is pressed, showing the activity's progress
 * dialog again and starting a new loader thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client904434.CListGridImgTxtActivity;

final class ReloadDialogListener implements DialogInterface.OnClickListener {
	private PageLoadFailedTask holder;

	ReloadDialogListener(PageLoadFailedTask holder) {
		this.holder = holder;
	}

	public final void onClick(DialogInterface dialog, int which) {
		holder.task.activity.progressDialog.show();
		new Thread(CListGridImgTxtActivity.createLoader(holder.task.activity)).start();
	}
}
