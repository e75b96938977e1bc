/*
 * Click handler for the detail screen's left title-bar button; a click finishes the commodity
 * detail activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CommodityDetailPageActivity;

final class DetailBackListener implements View.OnClickListener {
	private DetailLayout layout;

	DetailBackListener(DetailLayout layout, CommodityDetailPageActivity activity) {
		this.layout = layout;
	}

	public final void onClick(View v) {
		this.layout.activity.finish();
	}
}
