/*
 * Refreshes the menu bar and title from the detail already stored on the activity. It makes the
 * same inner-mode choice as DetailUiShowTask but leaves the loading flag untouched.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client904434.CommodityDetailPageActivity;
import cn.ralrotra.client904434.ContentActivityGroup;

public final class DetailUiUpdater implements Runnable
{
	private CommodityDetailPageActivity activity;
	
	public DetailUiUpdater(CommodityDetailPageActivity activity)
	{
		this.activity = activity;
	}
	public final void run()
	{
		// The null check lets this run safely before the first load has stored a detail; in that
		// case nothing changes.
		if ((CommodityDetailPageActivity.getDetail(activity) != null))
		{
			if (!CommodityDetailPageActivity.isInnerMode(activity))
			{
				activity.menuBar.setlistAdapter(activity, CommodityDetailPageActivity.getDetail(activity).menuItems);
				activity.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getDetail(activity).title));
			}
			else
			{
				ContentActivityGroup.menuBar.setlistAdapter(activity, CommodityDetailPageActivity.getDetail(activity).menuItems);
				ContentActivityGroup.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getDetail(activity).title));
			}
		}
	}
}
