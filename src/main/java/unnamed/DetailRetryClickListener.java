/*
 * Retry button of the detail-load error dialog: shows the activity's progress dialog again and
 * reruns its load runnable on a new thread, off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client904434.CommodityDetailPageActivity;

final class DetailRetryClickListener implements DialogInterface.OnClickListener
{
	private DetailExceptionTask handler;

	DetailRetryClickListener(DetailExceptionTask handler)
	{
		this.handler = handler;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		CommodityDetailPageActivity.getProgressDialog(this.handler.loader.activity).show();
		Thread t = new Thread(CommodityDetailPageActivity.getLoadRunnable(this.handler.loader.activity));
		t.start();
	}
}
