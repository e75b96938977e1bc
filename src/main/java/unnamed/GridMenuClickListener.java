/*
 * Menu-button handler for the grid screen. Each click calls toggle on the activity's menu bar,
 * reached through GridModeLayout.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CListGridActivity;

final class GridMenuClickListener implements View.OnClickListener {
	private GridModeLayout layout;

	GridMenuClickListener(GridModeLayout gridModeLayout, CListGridActivity activity) {
		layout = gridModeLayout;
	}

	public final void onClick(View v) {
		layout.activity.menuBar.toggle();
	}
}
