/*
 * Opens the chosen action of an image-grid cell, after the activity runs its step before leaving.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CListGridActivity;

final class ImageGridCellClickListener implements View.OnClickListener {

	private ImageGridAdapter adapter;
	private GridItem item;

	ImageGridCellClickListener(ImageGridAdapter imageGridAdapter, GridItem gridItem) {
		adapter = imageGridAdapter;
		item = gridItem;
	}

	public final void onClick(View v) {
		ActionItem action;
		// A cell whose action list is null or empty ignores the click.
		if (item.actions == null || item.actions.size() <= 0)
			return;
		// the first action flagged as default wins, else the first one
		action = item.actions.get(0);
		// For example, actions [A, B(default), C(default)] open B, while [A, B] with no default
		// opens A.
		for (int i = 0; i < item.actions.size(); i++) {
			if (item.actions.get(i).isDefault) {
				action = item.actions.get(i);
				break;
			}
		}

		if (action != null) {
			// beforeNavigate runs ahead of ActionHelper.open, so the activity's own step happens
			// before the new screen starts.
			CListGridActivity.beforeNavigate(adapter.activity);
			ActionHelper.open(adapter.activity, action);
		}
	}
}
