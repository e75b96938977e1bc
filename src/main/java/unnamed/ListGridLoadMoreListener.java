/*
 * Pages the image-text list: when scrolling reaches the end, it starts loading the next page on a
 * new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client904434.CListGridImgTxtActivity;

final class ListGridLoadMoreListener implements AbsListView.OnScrollListener {

	private ListGridLayout layout;
	private int lastPosition;

	ListGridLoadMoreListener(ListGridLayout listGridLayout, CListGridImgTxtActivity activity) {
		layout = listGridLayout;
		// -1 can never be a first visible index, so the first time the bottom is reached always
		// counts.
		lastPosition = -1;
	}

	public final void onScroll(AbsListView view, int firstIndex, int visibleCount, int count) {
		// reached the bottom: load the next page if there is one and nothing is loading
		if (visibleCount < count && visibleCount + firstIndex == count
				&& firstIndex != lastPosition) {
			// Nothing loads on the last page or while a load is running, and lastPosition is
			// updated only when a load actually starts.
			if (layout.activity.pageIndex < layout.activity.pageCount && !layout.activity.isLoading) {
				lastPosition = firstIndex;
				CListGridImgTxtActivity.setRefresh(layout.activity, false);
				layout.activity.pageIndex++;
				layout.activity.progressDialog.show();
				(new Thread(CListGridImgTxtActivity.createLoader(layout.activity))).start();
			}
		}
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
