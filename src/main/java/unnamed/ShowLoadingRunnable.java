package unnamed;

import android.widget.TextView;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.main;

/**
 * Shows the loading text and spinner while the start runs.
 */
final class ShowLoadingRunnable implements Runnable {
	ShowLoadingRunnable(StartupTask task) {
		this.task = task;
	}

	private StartupTask task;

	public final void run() {
		((TextView) task.activity.findViewById(R.id.loading_text)).setText(R.string.loading);
		// Resets the text, which ProgressRunnable may have changed, before the spinner starts.
		main.setLoading(task.activity, true);
	}
}
