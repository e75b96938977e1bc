package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ContentShowActivity;

/**
 * Reloads the activity's current page.
 */
final class ReloadClickListener implements View.OnClickListener {
	private ContentShowLayout outer;

	ReloadClickListener(ContentShowLayout
			paramContentShowLayout,
			ContentShowActivity paramContentShowActivity) {
		this.outer = paramContentShowLayout;
	}

	public final void onClick(View paramView) {
		this.outer.activity.reload();
	}
}
