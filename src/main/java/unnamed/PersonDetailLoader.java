/*
 * Loads a person detail page in the background and passes the outcome to the activity's handler. A
 * loading flag on the activity stops a second run while one is in progress. On success the person
 * items are bound and PersonDetailUpdater is posted. On a failed status
 * PersonDetailFailureNotifier is posted. On an exception the flag is cleared, the progress dialog
 * dismissed and PersonDetailErrorNotifier posted.
 */
package unnamed;

import cn.ralrotra.client904434.PersonDetailPageActivity;

//加载内容
public final class PersonDetailLoader implements Runnable {
	final PersonDetailPageActivity activity;
	public PersonDetailLoader(PersonDetailPageActivity personDetailPageActivity) {
		activity = personDetailPageActivity;
	}

	public final void run() {
		// If a load is already running, this run returns at once and does nothing.
		if (!PersonDetailPageActivity.isLoading(activity)) {
			PersonDetailPageActivity.setLoading(activity, true);
			AppHelper.log("AppDebug", "StartLoadingHtml");
			try {
				PersonDetailPageActivity.setPage(activity, 
						AppHelper.loadContent(activity,
								PersonDetailPageActivity.getPageInfo(activity).zid,
								PersonDetailPageActivity.getPageInfo(activity).id,
								"", PersonDetailPageActivity.getPageInfo(this.activity).extra, 1, 0, "",
								"", 200, PersonDetailPageActivity.getPageInfo(this.activity), true));
							
				AppHelper.log("AppDebug", "EndLoadingHtml");
				if (!PersonDetailPageActivity.getPage(activity).status.success) {
					ActionMenu status = PersonDetailPageActivity.getPage(activity).status;
					PersonDetailPageActivity.getHandler(activity).post(new PersonDetailFailureNotifier(this, status));
					activity.setTitle(PersonDetailPageActivity.getPage(activity).status.message);
				} else {
					PersonDetailPageActivity.bindPerson(activity, this.activity,
							PersonDetailPageActivity.getPage(activity).person.items);
					PersonDetailPageActivity.getHandler(activity).post(new PersonDetailUpdater(this));
				}
			} catch (Exception e) {
				e.printStackTrace();
				PersonDetailPageActivity.setLoading(activity, false);
				PersonDetailPageActivity.getProgressDialog(activity).dismiss();
				PersonDetailPageActivity.getHandler(activity).post(new PersonDetailErrorNotifier(this, e));
			}

		}
	}
}
