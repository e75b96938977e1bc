/*
 * Reloads the full list when a network-failure row is tapped, passing the adapter's activity and
 * context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CListFullActivity;

final class RetryClickListener implements View.OnClickListener {
	private ListFullAdapter adapter;

	RetryClickListener(ListFullAdapter adapter) {
		this.adapter = adapter;
	}
	public final void onClick(View v) {
		CListFullActivity.reload(adapter.activity, adapter.context);
	}
}
