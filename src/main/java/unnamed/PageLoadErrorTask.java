package unnamed;

/**
 * The server refused the page: the loader left the busy flag and the spinner on, so both end here.
 */
final class PageLoadErrorTask extends PageLoadFailedTask {
	private final String message;

	/**
	 * status is not kept; only message reaches the dialog.
	 */
	PageLoadErrorTask(PageLoadTask task, ResponseStatus status, String message) {
		super(task);
		this.message = message;
	}

	public final void run() {
		// Unlike PageLoadExceptionTask, this path has to end the busy state itself.
		task.activity.isLoading = false;
		task.activity.progressDialog.dismiss();
		showRetry(message);
	}
}
