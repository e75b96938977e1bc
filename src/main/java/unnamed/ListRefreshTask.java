/*
 * Runnable that pushes the activity's menu items and HTML title to its own menu bar and title
 * text, or in inner mode to the shared ContentActivityGroup ones. It does nothing while listData
 * is null. It touches views, so it must run on the UI thread.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client904434.CListGridActivity;
import cn.ralrotra.client904434.ContentActivityGroup;

public final class ListRefreshTask implements Runnable {
	private CListGridActivity activity;

	public ListRefreshTask(CListGridActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		if (activity.listData != null) {
			if (!activity.innerMode) {
				activity.menuBar.setlistAdapter(activity, activity.listData.menuItems);
				// Html.fromHtml renders markup in the title as formatted text.
				activity.titleText.setText(Html.fromHtml(activity.listData.title));
			} else {
				ContentActivityGroup.menuBar.setlistAdapter(activity,
						activity.listData.menuItems);
				ContentActivityGroup.titleText
						.setText(Html.fromHtml(activity.listData.title));
			}
		}
	}
}
