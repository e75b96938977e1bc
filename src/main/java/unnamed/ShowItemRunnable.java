package unnamed;

/**
 * Opens the action a push tap points at.
 */
final class ShowItemRunnable implements Runnable {
	ShowItemRunnable(StartupTask task, ActionItem item) {
		this.task = task;
		this.item = item;
	}

	private StartupTask task;
	private ActionItem item;

	public final void run() {
		// ActionHelper decides which screen item leads to.
		ActionHelper.open(task.activity, item);
	}
}
