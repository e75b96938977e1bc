/*
 * Refreshes the menu entries and title once the activity has content, and does nothing while
 * content is null. In inner mode it updates the group's shared menu bar and title, rendering the
 * title as HTML. Otherwise it updates the activity's own.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client904434.ContentActivityGroup;
import cn.ralrotra.client904434.ContentShowActivity;

public final class ContentUpdateTask implements Runnable {
	private ContentShowActivity activity;

	public ContentUpdateTask(ContentShowActivity activity) {
		this.activity = activity;
	}

	public final void run()
	{
		if (activity.content != null)
		{
			if (!activity.innerMode)
			{
				activity.menuBar.setlistAdapter(activity, activity.menuItems);
				activity.titleText.setText(activity.content.title);
			}
			else
			{
				ContentActivityGroup.menuBar.setlistAdapter(activity, activity.menuItems);
				ContentActivityGroup.titleText.setText(Html.fromHtml(activity.content.title));
			}
		}
	}
}
