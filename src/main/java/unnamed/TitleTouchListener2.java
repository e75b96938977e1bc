package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client904434.MapCardActivity;

final class TitleTouchListener2 implements OnTouchListener {
	private MapCardView owner;
	TitleTouchListener2(MapCardView mapCardView,
			MapCardActivity mapCardActivity) {
		owner = mapCardView;
	}

	/**
	 * Returns false so the touch still reaches the title bar.
	 */
	public final boolean onTouch(View v, MotionEvent event) {
		owner.activity.menuBar.hide();
		return false;
	}
}
