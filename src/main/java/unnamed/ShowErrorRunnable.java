package unnamed;

import android.widget.Toast;

/**
 * A refused gallery page (its busy flag is still set) is shown with a retry; a page error of the
 * HTML mode is shown as a short notice.
 */
final class ShowErrorRunnable implements Runnable {
	private GalleryLoader loader;
	private HtmlModeWebViewClient client;
	private String message;

	/**
	 * menu is not kept.
	 */
	ShowErrorRunnable(GalleryLoader loader, ActionMenu menu, String message) {
		this.loader = loader;
		this.message = message;
	}

	ShowErrorRunnable(HtmlModeWebViewClient client, String message) {
		this.client = client;
		this.message = message;
	}

	public final void run() {
		// client is set only by the HTML-mode constructor, so a null client means the gallery
		// path.
		if (client != null)
			Toast.makeText(client.activity, message, Toast.LENGTH_LONG).show();
		else
			loader.activity.showError(message);
	}
}
