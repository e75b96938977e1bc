package unnamed;

import cn.ralrotra.client904434.R;

/**
 * The gallery page could not be fetched or read: offers a retry.
 */
final class ShowExceptionRunnable implements Runnable {
	private GalleryLoader loader;
	private Exception error;

	ShowExceptionRunnable(GalleryLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	public final void run() {
		AppHelper.log("CListGallery", "load failed: " + error);
		// The error is only logged; the dialog gets the generic network text.
		loader.activity.showError(loader.activity.getString(R.string.lists_net_error));
	}
}
