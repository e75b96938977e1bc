package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ContentShowActivity;

/**
 * Opens or closes the activity's menu bar on each click.
 */
final class MenuClickListener5 implements View.OnClickListener {
	private ContentShowLayout outer;

	MenuClickListener5(ContentShowLayout
			paramContentShowLayout,
			ContentShowActivity paramContentShowActivity) {
		this.outer = paramContentShowLayout;
	}

	public final void onClick(View paramView) {
		this.outer.activity.menuBar.toggle();
	}
}
