/*
 * Each click starts a new thread running UpdateCheckRunnable, which is handed this listener and
 * through it the adapter.
 */
package unnamed;

import android.view.View;

final class UpdateCheckClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	UpdateCheckClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		new Thread(new UpdateCheckRunnable(this)).start();
	}
}
