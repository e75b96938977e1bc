package unnamed;

import cn.ralrotra.client904434.CListGalleryActivity;

/**
 * A gallery page arrived: an error dialog left from an earlier try is closed.
 */
final class ClearResultRunnable implements Runnable {
	private GalleryLoader loader;

	/**
	 * Only the loader is kept; its activity is read when this runs.
	 */
	ClearResultRunnable(GalleryLoader loader) {
		this.loader = loader;
	}

	public final void run() {
		CListGalleryActivity.dismissError(loader.activity);
	}
}
