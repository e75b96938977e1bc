/*
 * Menu button of the map card: toggles the menu bar of the activity held by the view on each
 * click.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client904434.MapCardActivity;

final class MapCardMenuClickListener implements OnClickListener {
	private MapCardView owner;
	MapCardMenuClickListener(MapCardView mapCardView,
			MapCardActivity mapCardActivity) {
		owner = mapCardView;
	}

	public final void onClick(View v) {
		owner.activity.menuBar.toggle();
	}
}
