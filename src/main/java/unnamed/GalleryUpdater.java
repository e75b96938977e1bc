/*
 * Applies a loaded gallery page to the activity on the UI thread. On a reset it empties both item
 * lists; otherwise it drops a trailing footer entry so new results follow the last real item. It
 * appends the page's grid items, or else its cover items, then refreshes the existing adapter for
 * later pages or installs a new one for page 1, and finally sets the menu and title and clears the
 * loading flag.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client904434.CListGalleryActivity;
import cn.ralrotra.client904434.ContentActivityGroup;

final class GalleryUpdater implements Runnable {
	private GalleryLoader loader;

	GalleryUpdater(GalleryLoader loader) {
		this.loader = loader;
	}
	
	public final void run() {
		// isReset decides between starting over and appending to earlier pages.
		if (CListGalleryActivity.isReset(loader.activity)) {
			CListGalleryActivity.getItems(loader.activity).clear();
			CListGalleryActivity.getCovers(loader.activity).clear();
		} else {
			if (CListGalleryActivity.getItems(loader.activity).size() > 0 &&
					CListGalleryActivity.getItems(loader.activity).get(CListGalleryActivity.getItems(loader.activity).size() - 1)
					instanceof GalleryGridFooterItem) {
				CListGalleryActivity.getItems(loader.activity).remove(CListGalleryActivity.getItems(loader.activity).size() - 1);
			}

			if (CListGalleryActivity.getCovers(loader.activity).size() > 0 &&
					CListGalleryActivity.getCovers(loader.activity).get(CListGalleryActivity.getCovers(loader.activity).size() - 1)
					instanceof GalleryFooterItem) {
				CListGalleryActivity.getCovers(loader.activity).remove(CListGalleryActivity.getCovers(loader.activity).size() - 1);
			}
		}
		
		// Checked before this page's items are added, so after a reset both lists are empty and
		// the state view for the mode is shown even when the new page has items.
		if (CListGalleryActivity.getItems(loader.activity).size() > 0 || CListGalleryActivity.getCovers(loader.activity).size() > 0) {
			CListGalleryActivity.updateMode(loader.activity, loader.activity.data.mode);
		} else {
			loader.activity.showState(loader.activity.data.mode);
		}
		
		// Grid items take precedence; cover items are used only when the page has no grid items.
		if (loader.activity.data.gridItems.size() > 0) {
			for (GridItem i : loader.activity.data.gridItems) {
				CListGalleryActivity.getItems(loader.activity).add(i);
			}
			
			// Later pages point the existing adapter at the grown list; a failed cast or missing
			// adapter is swallowed and the view stays as it was.
			if (loader.activity.page > 1) {
				try {
					GalleryAdapter adapter = (GalleryAdapter) CListGalleryActivity.getListView(loader.activity).getAdapter();
					adapter.items = CListGalleryActivity.getItems(loader.activity);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					
				}
			} else {
				CListGalleryActivity.getListView(loader.activity).setAdapter(new GalleryAdapter(loader.activity, loader.activity));
			}
		} else if (loader.activity.data.coverItems.size() > 0) {
			for (ThumbItem c : loader.activity.data.coverItems) {
				CListGalleryActivity.getCovers(loader.activity).add(c);
			}
			
			if (loader.activity.page > 1) {
				try {
					CoverGridAdapter adapter = (CoverGridAdapter) CListGalleryActivity.getListView(loader.activity).getAdapter();
					adapter.covers = CListGalleryActivity.getCovers(loader.activity);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					
				}
			} else {
				CListGalleryActivity.getListView(loader.activity).setAdapter(new CoverGridAdapter(loader.activity, loader.activity));
			}
		}
		
		// Outside inner mode the activity's own bars are updated, inside it the content group's
		// shared static ones.
		if (!loader.activity.innerMode) {
			// Title Bar
			loader.activity.menuBar.setlistAdapter(loader.activity, loader.activity.data.mode);
			loader.activity.titleText.setText(Html.fromHtml(loader.activity.data.title));
		} else {
			// Menu Bar
			ContentActivityGroup.menuBar.setlistAdapter(loader.activity, loader.activity.data.mode);
			// Title Bar
			ContentActivityGroup.titleText.setText(Html.fromHtml(loader.activity.data.title));
		}
		// Cleared only after the views are updated; GalleryLoader set it before fetching.
		loader.activity.loading = false;
	}
}
