package unnamed;

import cn.ralrotra.client904434.CommodityDetailPageActivity;

/**
 * The server refused the detail page: the loader left the busy flag and the spinner on, so both
 * end here before the retry is offered.
 */
final class DetailErrorTask extends DetailExceptionTask {
	private ResponseStatus status;

	DetailErrorTask(DetailPageLoader loader, ResponseStatus status) {
		// There is no exception to report. run is overridden, so the parent's log line never runs
		// here.
		super(loader, null);
		this.status = status;
	}

	public final void run() {
		CommodityDetailPageActivity.setLoading(loader.activity, false);
		CommodityDetailPageActivity.getProgressDialog(loader.activity).dismiss();
		showRetry(status.message);
	}
}
