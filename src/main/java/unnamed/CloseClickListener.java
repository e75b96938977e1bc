/*
 * Click handler that finishes the CListMapActivity it was given.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CListMapActivity;

public final class CloseClickListener implements View.OnClickListener{
	private CListMapActivity activity;

	public CloseClickListener(CListMapActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
