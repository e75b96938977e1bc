package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CommodityDetailPageActivity;

/**
 * Opens or closes the detail activity's menu bar on each click.
 */
final class DetailMenuListener implements View.OnClickListener {
	private DetailLayout layout;

	DetailMenuListener(DetailLayout paramDetailLayout, CommodityDetailPageActivity paramCommodityDetailPageActivity) {
		this.layout = paramDetailLayout;
	}

	public final void onClick(View paramView) {
		this.layout.activity.menuBar.toggle();
	}
}
