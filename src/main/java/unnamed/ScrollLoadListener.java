/*
 * Scroll listener that loads the next page when the user reaches the end of the grid. It
 * increments the activity's currentPage, shows a cancelable spinner and starts the activity's load
 * task on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.AbsListView;

import cn.ralrotra.client904434.CListGridActivity;
import cn.ralrotra.client904434.R;

final class ScrollLoadListener implements AbsListView.OnScrollListener
{
	/**
	 * First visible position at the last trigger. It starts at -1 so the first time the end is
	 * reached counts as new.
	 */
	private int lastFirstVisibleItem;
	private GridModeLayout holder;

	ScrollLoadListener(GridModeLayout holder, CListGridActivity activity)
	{
		this.holder = holder;
		this.lastFirstVisibleItem = -1;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{
		// Nothing happens when all items fit on screen, since there is no end to scroll to.
		if (visibleItemCount < totalItemCount)
		{
			// Example: first 12, visible 8, total 20 gives 12 + 8 = 20, so the last item is on
			// screen.
			if (firstVisibleItem + visibleItemCount == totalItemCount)
			{
				// onScroll fires many times at the same position; this check stops one reach of
				// the end from starting several loads.
				if (firstVisibleItem != lastFirstVisibleItem)
				{
					lastFirstVisibleItem = firstVisibleItem;
					int pageNumber = holder.activity.currentPage;
					int maxPageNumber = holder.activity.pageCount;
					// Loads stop at the last page and while a load is running. For example, with
					// currentPage 3 and pageCount 3 nothing is loaded.
					if (pageNumber < maxPageNumber && !holder.activity.loading)
					{
						CListGridActivity.setRefresh(holder.activity, false);
						holder.activity.currentPage = holder.activity.currentPage + 1;
						holder.activity.progressDialog = new ProgressDialog(
								holder.activity);
						holder.activity.progressDialog
								.setProgressStyle(ProgressDialog.STYLE_SPINNER);
						holder.activity.progressDialog
								.setMessage(holder.activity
										.getString(R.string.zhui_message_loadingpage));
						holder.activity.progressDialog.setCancelable(true);
						holder.activity.progressDialog.setCanceledOnTouchOutside(true);
						holder.activity.progressDialog.show();
						Thread t = new Thread(CListGridActivity.getLoadTask(holder.activity));
						t.start();
					}
				}

			}
		}
	}

	/**
	 * Changes of scroll state are not used.
	 */
	public final void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}
}
