/*
 * Back-button handler for the grid screen. It finishes the activity, which it reaches through the
 * GridModeLayout's field.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CListGridActivity;

final class GridBackClickListener implements View.OnClickListener {
	private GridModeLayout layout;

	GridBackClickListener(GridModeLayout gridModeLayout, CListGridActivity activity) {
		layout = gridModeLayout;
	}

	public final void onClick(View v) {
		layout.activity.finish();
	}
}
