/*
 * Back button of the map card: finishes the activity held by the view; the activity argument is
 * not kept.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client904434.MapCardActivity;

final class MapCardBackClickListener implements OnClickListener {
	private MapCardView owner;
	MapCardBackClickListener(MapCardView mapCardView,
			MapCardActivity mapCardActivity) {
		owner = mapCardView;
	}

	public final void onClick(View v) {
		owner.activity.finish();
	}
}
