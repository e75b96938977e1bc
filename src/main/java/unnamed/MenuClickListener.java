/*
 * Toggles the activity's menu bar open or closed when the title bar's menu button is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CListFullActivity;

final class MenuClickListener implements View.OnClickListener {
	private CListFullLayout layout;

	MenuClickListener(CListFullLayout layout, CListFullActivity activity) {
		this.layout = layout;
	}
	
	public final void onClick(View v) {
		layout.activity.menuBar.toggle();
	}
}
