/*
 * Click handler that calls toggle on the CListMapActivity's menu bar.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CListMapActivity;

public final class MapClickListener implements View.OnClickListener{
	private CListMapActivity activity;

	public MapClickListener(CListMapActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.menuBar.toggle();
	}
}
