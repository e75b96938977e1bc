/*
 * Back button handler for the registration screen; it finishes RegActivity without setting a
 * result.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client904434.RegActivity;

final class RegBackListener implements OnClickListener {
	private RegView regView;

	RegBackListener(RegView regView, RegActivity regActivity) {
		this.regView = regView;
	}

    public final void onClick(View v) {
        this.regView.activity.finish();
	}
}
