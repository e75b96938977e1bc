package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CListFullActivity;

/**
 * Retry row for network failure; it reloads the list.
 */
final class RetryClickListener implements View.OnClickListener {
	private ListFullAdapter la;

	RetryClickListener(ListFullAdapter la) {
		this.la = la;
	}
	public final void onClick(View v) {
		CListFullActivity.reload(la.activity, la.context);
	}
}
