/*
 * Click handler for one grid cell: it records the click through the detail activity's
 * trackItemClick, then opens the item's url via ActionHelper.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CommodityDetailPageActivity;

final class ItemClickListener implements View.OnClickListener {
	private CommodityItem item;
	private ItemAdapter adapter;

	ItemClickListener(ItemAdapter adapter, CommodityItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		CommodityDetailPageActivity.trackItemClick(this.adapter.activity);
		ActionHelper.openUrl(this.adapter.context, this.item.url);
	}
}
