/*
 * Posted by DetailPageLoader after a successful load. On the UI thread it fills the menu bar and
 * the title from the loaded detail, then clears the loading flag so that another load can start.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client904434.CommodityDetailPageActivity;
import cn.ralrotra.client904434.ContentActivityGroup;

final class DetailUiShowTask implements Runnable
{
	private DetailPageLoader loader;
	DetailUiShowTask( DetailPageLoader loader)
	{
		this.loader = loader;
	}
	
	public final void run()
	{
		// In inner mode the static menu bar and title of ContentActivityGroup are used instead of
		// the activity's own. Either way the title is treated as HTML.
		if (!CommodityDetailPageActivity.isInnerMode(loader.activity))
		{
			loader.activity.menuBar.setlistAdapter(loader.activity, CommodityDetailPageActivity.getDetail(loader.activity).menuItems);
			loader.activity.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getDetail(loader.activity).title));
		}
		else
		{
			ContentActivityGroup.menuBar.setlistAdapter(loader.activity, CommodityDetailPageActivity.getDetail(loader.activity).menuItems);
			ContentActivityGroup.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getDetail(loader.activity).title));
		}
		CommodityDetailPageActivity.setLoading(loader.activity, false);
	}
}
