/*
 * Back click handler for the content screen: with two or more entries on the activity's history
 * stack it calls goBack, and with one or none it finishes the activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ContentShowActivity;

final class BackNavClickListener implements View.OnClickListener {
	private ContentShowLayout outer;

	BackNavClickListener(ContentShowLayout layout, ContentShowActivity activity) {
		this.outer = layout;
	}

	public final void onClick(View view) {
		if (this.outer.activity.historyStack.size() > 1) {
			this.outer.activity.goBack();
		} else {
			this.outer.activity.finish();
		}
	}
}
