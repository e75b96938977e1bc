/*
 * Flips the stored image mode in the private htmlshow preferences and retitles the menu item to
 * match. It then reloads the content by setting loadMode to 1 and starting the activity's
 * loadTask.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client904434.ContentShowActivity;
import cn.ralrotra.client904434.R;

public final class ImageToggleMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowActivity activity;

	public ImageToggleMenuListener(ContentShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		int imageMode;
		int titleRes;
		SharedPreferences htmlShowParam = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor htmlShowParamEditor = htmlShowParam.edit();
		// Alternates between 0 and 1. A missing key counts as 1, so the first click stores 0, and
		// a stored 0 becomes 1.
		imageMode = (htmlShowParam.getInt("ShowImg", 1) + 1) % 2;
		htmlShowParamEditor.putInt("ShowImg", imageMode);
		htmlShowParamEditor.commit();
		if (imageMode == 0) {
			titleRes = R.string.imagemode0;
		} else {
			titleRes = R.string.imagemode1;
		}

		item.setTitle(activity.getString(titleRes));
		activity.loadMode = 1;
		new Thread(activity.loadTask).start();
		return false;
	}
}
