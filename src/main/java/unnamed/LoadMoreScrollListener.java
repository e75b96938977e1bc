/*
 * Starts loading the next page when the list is scrolled so its last row is visible, switching
 * that footer row to its waiting state first.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import cn.ralrotra.client904434.CListFullActivity;
import cn.ralrotra.client904434.R;

final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	private CListFullLayout layout;
	private int firstVisibleItem;

	LoadMoreScrollListener(CListFullLayout layout, CListFullActivity activity) {
		this.layout = layout;
		// -1 matches no real first position, so the first time the end is reached always passes
		// the repeat check.
		firstVisibleItem = -1;
	}

	public final void onScroll(AbsListView view, int firstItem, int visibleItemCount,
			int totalItemCount) {
		// Requires more rows than fit on screen; with 20 rows and 8 visible it fires when
		// positions 12 to 19 show.
		if (totalItemCount > visibleItemCount && firstItem + visibleItemCount == totalItemCount) {
			// Repeat callbacks at the same scroll position are ignored, so reaching the end once
			// starts one load.
			if (firstItem == firstVisibleItem)
				return;
			firstVisibleItem = firstItem;
			// Stops after the last page and while a load is running.
			if (layout.activity.page < layout.activity.pageCount && !layout.activity.loading) {
				View v = view.getChildAt(visibleItemCount - 1);

				// Update View from footer_more to footer_wait
				CListFullActivity.setLoading(layout.activity, false);
				v.findViewById(R.id.ItemText).setVisibility(View.GONE);
				v.findViewById(R.id.iLoading).setVisibility(View.GONE);
				v.findViewById(R.id.iWaiting).setVisibility(View.VISIBLE);

				// Load next page
				layout.activity.page = layout.activity.page + 1;
				new Thread(CListFullActivity.createLoader(layout.activity)).start();
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		return;
	}

}
