/*
 * Inverts the NightMode flag in the htmlshow preferences, where a missing flag counts as false. It
 * retitles the menu item for the new state and reloads content with loadMode 1.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client904434.ContentShowActivity;
import cn.ralrotra.client904434.R;

public final class NightModeMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowActivity activity;

	public NightModeMenuListener(ContentShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences htmlShowParam = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor htmlShowParamEditor = htmlShowParam.edit();
		boolean nightMode = htmlShowParam.getBoolean("NightMode", false);
		htmlShowParamEditor.putBoolean("NightMode", !nightMode);
		// commit writes synchronously, so the new flag is saved before the reload thread starts.
		htmlShowParamEditor.commit();
		item.setTitle(!nightMode ? activity.getString(R.string.nightmode1)
				: activity.getString(R.string.nightmode0));
		activity.loadMode = 1;
		(new Thread(activity.loadTask)).start();
		return false;
	}
}
