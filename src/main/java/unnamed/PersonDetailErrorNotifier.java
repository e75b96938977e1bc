package unnamed;

import cn.ralrotra.client904434.R;

/**
 * The person page could not be fetched or read: offers a retry.
 */
final class PersonDetailErrorNotifier implements Runnable {
	private PersonDetailLoader loader;
	private Exception error;

	PersonDetailErrorNotifier(PersonDetailLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	public final void run() {
		AppHelper.log("PersonDetail", "load failed: " + error);
		// The exception is only logged; the user sees the generic network error text.
		loader.activity.showError(loader.activity.getString(R.string.lists_net_error));
	}
}
