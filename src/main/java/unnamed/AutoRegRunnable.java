package unnamed;

/**
 * Starts the auto-registration task; an AsyncTask must be started on the UI thread.
 */
final class AutoRegRunnable implements Runnable {
	AutoRegRunnable(StartupTask task) {
		this.task = task;
	}

	private StartupTask task;

	public final void run() {
		// A new task is built on every run, because an AsyncTask instance can execute only once.
		new AutoRegisterTask(task.activity).execute();
	}
}
