/*
 * Runs after a successful person detail load to show the page's menu items and HTML title. It then
 * ends the load by clearing the loading flag and dismissing the progress dialog. When the activity
 * is hosted in ContentActivityGroup, the group's shared menu bar and title are used instead of the
 * activity's own.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client904434.ContentActivityGroup;
import cn.ralrotra.client904434.PersonDetailPageActivity;

final class PersonDetailUpdater implements Runnable {

	private PersonDetailLoader owner;

	PersonDetailUpdater(PersonDetailLoader loader) {
		owner = loader;
	}

	public final void run() {
		if (!PersonDetailPageActivity.isInGroup(owner.activity)) {
			owner.activity.menuBar.setlistAdapter(owner.activity, PersonDetailPageActivity.getPage(owner.activity).menuItems);
			owner.activity.titleText.setText(Html.fromHtml(PersonDetailPageActivity.getPage(owner.activity).title));
		} else {
			ContentActivityGroup.menuBar.setlistAdapter(owner.activity, PersonDetailPageActivity.getPage(owner.activity).menuItems);
			ContentActivityGroup.titleText.setText(Html.fromHtml(PersonDetailPageActivity.getPage(owner.activity).title));
		}

		PersonDetailPageActivity.setLoading(owner.activity, false);
		PersonDetailPageActivity.getProgressDialog(owner.activity).dismiss();
	}
}
