/*
 * Fetches one gallery page on a worker thread into the activity's data, then hands the UI work to
 * the activity's handler: an error runnable on a server error or exception, or a clear step and
 * GalleryUpdater on success.
 */
package unnamed;

import cn.ralrotra.client904434.CListGalleryActivity;

public final class GalleryLoader implements Runnable {
	final CListGalleryActivity activity;

	public GalleryLoader(CListGalleryActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.loading = true;
		try {
			activity.data = AppHelper.loadGallery(activity, activity.query,
					activity.page, 0, activity.firstLoad);

			// Set false once a fetch returns, so following page fetches pass false.
			activity.firstLoad = false;
			activity.progressDialog.dismiss();

			if (activity.data.menu.error) {
				activity.handler.post(new ShowErrorRunnable(this, activity.data.menu, activity.data.menu.message));
			} else {
				activity.handler.post(new ClearResultRunnable(this));
				// Paging is copied before GalleryUpdater is posted, because it reads page to
				// choose between appending and a new adapter.
				activity.pageCount = activity.data.paging.pageCount;
				activity.page = activity.data.paging.page;
				activity.handler.post(new GalleryUpdater(this));
			}
		} catch (Exception e) {
			activity.progressDialog.dismiss();
			activity.loading = false;

			activity.handler.post(new ShowExceptionRunnable(this, e));
		}
	}
}
