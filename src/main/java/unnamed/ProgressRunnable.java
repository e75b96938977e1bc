/*
 * Run on the UI thread during startup: replaces the loading text with the icon-loading string
 * followed by the item name, so each downloaded item overwrites the previous one.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client904434.R;

/**
 * Tells which item's icon is being downloaded.
 */
final class ProgressRunnable implements Runnable {
	ProgressRunnable(StartupTask task, String itemName) {
		this.task = task;
		this.itemName = itemName;
	}

	private StartupTask task;
	private String itemName;

	public final void run() {
		((TextView) task.activity.findViewById(R.id.loading_text))
				.setText(task.activity.getString(R.string.start_icon_loading) + itemName);
	}
}
