/*
 * Click handler that calls the content activity's refresh method; it keeps only the layout and
 * reaches the activity through it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ContentShowActivity;

final class RefreshClickListener implements View.OnClickListener {
	private ContentShowLayout outer;

	RefreshClickListener(ContentShowLayout outer, ContentShowActivity activity) {
		this.outer = outer;
	}

	public final void onClick(View v) {
		this.outer.activity.refresh();
	}
}
