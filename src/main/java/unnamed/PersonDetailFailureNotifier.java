package unnamed;

/**
 * The server refused the person page: ends the busy state it left on and offers a retry.
 */
final class PersonDetailFailureNotifier implements Runnable {
	private PersonDetailLoader loader;
	private ActionMenu status;

	PersonDetailFailureNotifier(PersonDetailLoader loader, ActionMenu status) {
		this.loader = loader;
		this.status = status;
	}

	public final void run() {
		// The server's message is shown as it came, with no fallback text when it is empty.
		loader.activity.showError(status.message);
	}
}
