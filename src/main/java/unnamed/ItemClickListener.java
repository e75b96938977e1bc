package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CommodityDetailPageActivity;

/**
 * Logs the click through the activity, then opens the item's URL.
 */
final class ItemClickListener implements View.OnClickListener {
	private CommodityItem item;
	private ItemAdapter adapter;

	ItemClickListener(ItemAdapter paramItemAdapter, CommodityItem paramCommodityItem) {
		this.adapter = paramItemAdapter;
		this.item = paramCommodityItem;
	}

	public final void onClick(View paramView) {
		CommodityDetailPageActivity.trackItemClick(this.adapter.activity);
		ActionHelper.openUrl(this.adapter.context, this.item.url);
	}
}
