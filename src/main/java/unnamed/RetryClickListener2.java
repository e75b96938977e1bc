package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client904434.CListGridActivity;

/**
 * Dialog retry button: shows progress again and restarts the load task.
 */
final class RetryClickListener2 implements DialogInterface.OnClickListener {
	private ListLoader holder;

	RetryClickListener2(ListLoader listLoader) {
		holder = listLoader;
	}

	public final void onClick(DialogInterface dialog, int which) {
		holder.owner.activity.progressDialog.show();
		(new Thread(CListGridActivity.getLoadTask(holder.owner.activity))).start();
	}
}
