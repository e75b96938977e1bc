/*
 * Click handler that finishes the content screen's activity outright, whatever its history stack
 * holds.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ContentShowActivity;

final class FinishClickListener implements View.OnClickListener {
	private ContentShowLayout outer;

	FinishClickListener(ContentShowLayout layout, ContentShowActivity activity) {
		this.outer = layout;
	}

	public final void onClick(View v) {
		this.outer.activity.finish();
	}
}
