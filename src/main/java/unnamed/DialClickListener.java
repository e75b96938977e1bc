/*
 * Opens the dialer with the phone number of the card that MapCardActivity holds for the updater's
 * activity; ACTION_DIAL only shows the number and does not place the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client904434.MapCardActivity;

final class DialClickListener implements OnClickListener {
	private MapCardUpdater owner;
	DialClickListener(MapCardUpdater updater) {
		owner = updater;
	}

	public final void onClick(View v) {
		Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(owner.activity).phone);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		owner.activity.startActivity(intent);
	}
}
