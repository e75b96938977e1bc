package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ContentShowActivity;

/**
 * Refreshes the activity's current page.
 */
final class RefreshClickListener implements View.OnClickListener {
	private ContentShowLayout outer;

	RefreshClickListener(ContentShowLayout
			paramContentShowLayout,
			ContentShowActivity paramContentShowActivity) {
		this.outer = paramContentShowLayout;
	}

	public final void onClick(View paramView) {
		this.outer.activity.refresh();
	}
}
