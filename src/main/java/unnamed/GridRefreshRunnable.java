/*
 * Fills the menu bar and title from the activity's page data, but only when the relevant menu bar
 * has no adapter or an empty one, so an already populated bar is left alone. Outside inner mode it
 * uses the activity's own bars, inside it the content group's static ones.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client904434.CListGridImgTxtActivity;
import cn.ralrotra.client904434.ContentActivityGroup;

public final class GridRefreshRunnable implements Runnable {
	private CListGridImgTxtActivity activity;

	public GridRefreshRunnable(CListGridImgTxtActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		// Does nothing until page data exists.
		if (activity.pageData != null) {
			if (!activity.innerMode) {
				if (activity.menuBar.adapter == null || activity.menuBar.adapter.getCount() <= 0) {
					// Init Menu
					activity.menuBar.setlistAdapter(activity, activity.pageData.menuItems);
					// Init Title
					activity.titleText.setText(Html.fromHtml(activity.pageData.title));
				}
			} else {
				// Menu Bar
				if (ContentActivityGroup.menuBar.adapter == null || ContentActivityGroup.menuBar.adapter.getCount() <= 0) {
					// Init Menu
					ContentActivityGroup.menuBar.setlistAdapter(activity, activity.pageData.menuItems);
					// Init Title
					ContentActivityGroup.titleText.setText(Html.fromHtml(activity.pageData.title));
				}
			}
		}
	}
}
