/*
 * Applies a finished page load to the CListGridActivity grid, touching views, so it runs on the UI
 * thread. On a refresh it clears both stored lists, then chooses how to show menu items. It
 * appends the page's images, or thumbnails when there are no images, to the matching list. Page 1
 * gets a new adapter, while later pages reuse and notify the current one. Finally it updates the
 * menu bar and title, clears loading and dismisses the progress dialog.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client904434.CListGridActivity;
import cn.ralrotra.client904434.ContentActivityGroup;

import java.util.Iterator;

final class ListUpdateTask implements Runnable {
	private GridLoadRunnable holder;

	ListUpdateTask(GridLoadRunnable loader) {
		holder = loader;
	}

	public final void run() {
		// a refresh drops the items loaded so far
		if (CListGridActivity.isRefresh(holder.activity)) {
			CListGridActivity.getImageItems(holder.activity).clear();
			CListGridActivity.getThumbItems(holder.activity).clear();
		}
		// Right after a refresh both lists are empty, so showMenuItems runs; refreshMenuItems runs
		// when earlier pages left items.
		if (CListGridActivity.getImageItems(holder.activity).size() > 0
				|| CListGridActivity.getThumbItems(holder.activity).size() > 0)
			CListGridActivity.refreshMenuItems(holder.activity, holder.activity.listData.menuItems);
		else
			holder.activity.showMenuItems(holder.activity.listData.menuItems);
		// Images win; thumbnails are used only when the page has no images.
		if (holder.activity.listData.images.size() > 0) {
			for (Iterator<GridItem> iterator = holder.activity.listData.images.iterator(); iterator.hasNext();) {
				GridItem item = iterator.next();
				CListGridActivity.getImageItems(holder.activity).add(item);
			}
			// A page above 1 reuses the grid's adapter and hands it the grown list.
			if (holder.activity.currentPage > 1) {
				// If the adapter is not of the expected type, the cast exception is ignored and no
				// notify happens.
				try {
					ImageGridAdapter adapter = (ImageGridAdapter) holder.activity.gridView
							.getAdapter();
					adapter.items = CListGridActivity.getImageItems(holder.activity);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				// The new adapter reads the stored image list itself.
				holder.activity.gridView.setAdapter(new ImageGridAdapter(holder.activity, holder.activity));
			}
		} else if (holder.activity.listData.thumbs.size() > 0) {
			for (Iterator<ThumbItem> thumbIterator = holder.activity.listData.thumbs.iterator(); thumbIterator.hasNext();) {
				ThumbItem thumbItem = thumbIterator.next();
				CListGridActivity.getThumbItems(holder.activity).add(thumbItem);
			}
			if (holder.activity.currentPage > 1) {
				try {
					ThumbGridAdapter adapter = (ThumbGridAdapter) holder.activity.gridView
							.getAdapter();
					adapter.items = CListGridActivity.getThumbItems(holder.activity);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				holder.activity.gridView
						.setAdapter(new ThumbGridAdapter(holder.activity, holder.activity));
			}
		}
		if (!holder.activity.innerMode) {
			holder.activity.menuBar.setlistAdapter(holder.activity, holder.activity.listData.menuItems);
			holder.activity.titleText.setText(Html.fromHtml(holder.activity.listData.title));
		} else {
			ContentActivityGroup.menuBar.setlistAdapter(holder.activity, holder.activity.listData.menuItems);
			ContentActivityGroup.titleText.setText(Html.fromHtml(holder.activity.listData.title));
		}
		// loading is cleared only after the grid and title are updated.
		holder.activity.loading = false;
		holder.activity.progressDialog.dismiss();
	}
}
