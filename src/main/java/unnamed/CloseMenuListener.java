/*
 * Menu item handler that closes the content activity's options menu; returning false leaves the
 * click unconsumed.
 */
package unnamed;

import android.view.MenuItem;

import cn.ralrotra.client904434.ContentShowActivity;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowActivity activity;

	public CloseMenuListener(ContentShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		this.activity.closeOptionsMenu();
		return false;
	}
}
