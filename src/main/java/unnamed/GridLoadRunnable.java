package unnamed;

import cn.ralrotra.client904434.CListGridActivity;
import cn.ralrotra.client904434.R;

/**
 * Load task of the image grid: fetches page currentPage of the action item's list (and category),
 * then hands the page to ListUpdateTask, or the failure to GridLoadFailedRunnable, on the UI thread.
 */
public final class GridLoadRunnable implements Runnable {
	final CListGridActivity activity;

	public GridLoadRunnable(CListGridActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// Set on the load thread. Only the failure task shown here clears it.
		activity.loading = true;
		try {
			ListPage page = AppHelper.loadListPage(activity, activity.actionItem.sourceId, activity.currentPage,
					activity.actionItem.categoryId, false);
			if (!page.status.success) {
				activity.handler.post(new GridLoadFailedRunnable(this, page.status.message));
				return;
			}
			// Assigned before the post, so ListUpdateTask reads the new page.
			activity.listData = page;
			activity.pageCount = page.paging.pageCount;
			// Taken from the server's answer, which may differ from the page requested.
			activity.currentPage = page.paging.pageIndex;
			activity.handler.post(new ListUpdateTask(this));
		} catch (Exception e) {
			AppHelper.log("CListGrid", "load failed: " + e);
			activity.handler.post(new GridLoadFailedRunnable(this, activity.getString(R.string.lists_net_error)));
		}
	}
}
