/*
 * Hides the map card's menu bar on any touch of the card and returns false, so the event is not
 * consumed and still reaches the view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client904434.MapCardActivity;

final class MapCardTouchListener implements OnTouchListener {
    private MapCardView owner;
    MapCardTouchListener(MapCardView mapCardView,
			MapCardActivity mapCardActivity) {
		owner = mapCardView;	
	}
	public final boolean onTouch(View v, MotionEvent event) {
		owner.activity.menuBar.hide();
		return false;
	}
}
