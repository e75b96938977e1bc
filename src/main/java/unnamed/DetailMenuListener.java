/*
 * Click handler for the detail screen's menu button; each click calls toggle on the activity's
 * menu bar.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CommodityDetailPageActivity;

final class DetailMenuListener implements View.OnClickListener {
	private DetailLayout layout;

	DetailMenuListener(DetailLayout layout, CommodityDetailPageActivity activity) {
		this.layout = layout;
	}

	public final void onClick(View v) {
		this.layout.activity.menuBar.toggle();
	}
}
