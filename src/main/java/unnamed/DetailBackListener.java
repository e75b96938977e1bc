package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CommodityDetailPageActivity;

/**
 * Closes the detail activity when clicked.
 */
final class DetailBackListener implements View.OnClickListener {
	private DetailLayout layout;

	DetailBackListener(DetailLayout paramDetailLayout, CommodityDetailPageActivity paramCommodityDetailPageActivity) {
		this.layout = paramDetailLayout;
	}

	public final void onClick(View paramView) {
		this.layout.activity.finish();
	}
}
