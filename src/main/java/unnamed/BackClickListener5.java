package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client904434.MapCardActivity;

/**
 * The left button ends the map card screen.
 */
final class BackClickListener5 implements OnClickListener {
	private MapCardView owner;
	BackClickListener5(MapCardView mapCardView,
			MapCardActivity mapCardActivity) {
		owner = mapCardView;
	}

	public final void onClick(View v) {
		owner.activity.finish();
	}
}
