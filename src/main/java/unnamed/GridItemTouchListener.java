/*
 * Shows touch feedback on a promotion cell. ACTION_DOWN sets the press colour, and ACTION_UP or
 * ACTION_CANCEL restores the highlight colour. Moves change nothing, and returning false lets the
 * cell's click listener still fire.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.R;

/**
 * Pressed look of a promotion cell; the touch goes on to its click listener.
 */
final class GridItemTouchListener implements View.OnTouchListener {
	private GridImageTextAdapter adapter;

	GridItemTouchListener(GridImageTextAdapter adapter) {
		this.adapter = adapter;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN)
			v.setBackgroundColor(adapter.activity.getResources().getColor(R.color.PressColorDefault));
		else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
			v.setBackgroundColor(adapter.activity.getResources().getColor(R.color.cell_button_bg_highlight));
		return false;
	}
}
