/*
 * Click handler that calls the content activity's reload method, reaching the activity through the
 * stored layout.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ContentShowActivity;

final class ReloadClickListener implements View.OnClickListener {
	private ContentShowLayout outer;

	ReloadClickListener(ContentShowLayout outer, ContentShowActivity activity) {
		this.outer = outer;
	}

	public final void onClick(View v) {
		this.outer.activity.reload();
	}
}
