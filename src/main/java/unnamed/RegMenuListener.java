/*
 * Menu button handler for the registration screen that opens or closes the activity's menu bar.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client904434.RegActivity;

final class RegMenuListener implements OnClickListener {
	private RegView regView;

	RegMenuListener(RegView regView, RegActivity regActivity) {
		this.regView = regView;
	}

    public final void onClick(View v) {
		this.regView.activity.menuBar.toggle();
	}
}
