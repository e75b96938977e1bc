package unnamed;

/**
 * UI side of a content reload started by a link: shows the progress until the page is in.
 */
final class PageReloadRunnable implements Runnable {
	PageReloadRunnable(ContentWebViewClient client) {
		this.client = client;
	}

	private ContentWebViewClient client;

	/**
	 * Only shows pd; dismissing it is left to whatever loads the page.
	 */
	public final void run() {
		client.outer.activity.pd.show();
	}
}
