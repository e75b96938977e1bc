/*
 * Touch feedback for option rows; the position argument is not kept.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.R;

// Highlights an option row while it is pressed; the click still goes through.
final class LayoutTouchListener implements View.OnTouchListener {
	private OptionListAdapter adapter;

	LayoutTouchListener(OptionListAdapter adapter, int position) {
		this.adapter = adapter;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		// Down sets the press colour and up or cancel clears it to transparent. A move leaves the
		// press colour on.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			v.setBackgroundColor(adapter.activity.getResources().getColor(R.color.PressColorDefault));
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			v.setBackgroundColor(Color.TRANSPARENT);
		// Returning false keeps the touch unconsumed, so the row's click listener still fires.
		return false;
	}
}
