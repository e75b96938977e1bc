package unnamed;

import cn.ralrotra.client904434.R;

/**
 * The page could not be fetched or read; the loader already ended the busy state.
 */
final class PageLoadExceptionTask extends PageLoadFailedTask {
	private final Exception error;

	PageLoadExceptionTask(PageLoadTask task, Exception error) {
		super(task);
		this.error = error;
	}

	/**
	 * No busy state to end here. The raw error is only logged, and the user sees the generic
	 * network text.
	 */
	public final void run() {
		AppHelper.log("CListGridImgTxt", "load failed: " + error);
		showRetry(task.activity.getString(R.string.lists_net_error));
	}
}
