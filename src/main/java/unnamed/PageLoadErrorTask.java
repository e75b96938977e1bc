package unnamed;

/**
 * The server refused the page: the loader left the busy flag and the spinner on, so both end here.
 */
final class PageLoadErrorTask extends ActivityHolder {
	private final String message;

	PageLoadErrorTask(PageLoadTask task, ItemList status, String message) {
		super(task);
		this.message = message;
	}

	public final void run() {
		dialogHolder.activity.isLoading = false;
		dialogHolder.activity.progressDialog.dismiss();
		showRetry(message);
	}
}
