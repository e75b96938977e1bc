package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ContentShowActivity;

/**
 * Closes the content activity when clicked.
 */
final class FinishClickListener implements View.OnClickListener {
	private ContentShowLayout outer;

	FinishClickListener(ContentShowLayout
			paramContentShowLayout, ContentShowActivity paramContentShowActivity) {
		this.outer = paramContentShowLayout;
	}

	public final void onClick(View paramView) {
		this.outer.activity.finish();
	}
}
