/*
 * On click, clears the selected item, shows the list panel again and hides the item panel, so the
 * user can choose another item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ActionActivity;

// 重选: 清除选中项并回到列表

public final class ClearSelectionListener implements View.OnClickListener {

	public ClearSelectionListener(ActionActivity activity)
	{ this.activity = activity;}

	private ActionActivity activity;

	public final void onClick(View view)
	{
		activity.selectedItem = null;
		activity.listPanel.setVisibility(View.VISIBLE);
		activity.itemPanel.setVisibility(View.GONE);

	}

}
