/*
 * Reload button of the failed-grid dialog: it shows the progress dialog again and runs the
 * activity's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client904434.CListGridActivity;

final class GridRetryClickListener implements DialogInterface.OnClickListener {
	private GridLoadFailedRunnable holder;

	GridRetryClickListener(GridLoadFailedRunnable failed) {
		holder = failed;
	}

	public final void onClick(DialogInterface dialog, int which) {
		holder.owner.activity.progressDialog.show();
		(new Thread(CListGridActivity.getLoadTask(holder.owner.activity))).start();
	}
}
