/*
 * Opens a promo cell's action when it is tapped, choosing the first action marked default or else
 * the first in the list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CListGridImgTxtActivity;

final class GridItemClickListener implements View.OnClickListener {
	private GridImageTextAdapter adapter;
	private GridItem item;

	GridItemClickListener(GridImageTextAdapter adapter, GridItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	public final void onClick(View v) {
		// Null or empty action lists make the tap do nothing; prepareAction runs before the action
		// opens.
		if (item.actions != null && item.actions.size() > 0) {
			ActionItem action = item.actions.get(0);
			for (int j = 0; j < item.actions.size(); j++)
				if (item.actions.get(j).isDefault) {
					action = item.actions.get(j);
					break;
				}

			if (action != null) {
				CListGridImgTxtActivity.prepareAction(adapter.activity);
				ActionHelper.open(adapter.activity, action);
			}
		}
	}
}
