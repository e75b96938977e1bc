/*
 * Handles a choice in the detail screen's action menu dialog, mapping the chosen row to an action
 * item or a reload.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client904434.CommodityDetailPageActivity;

public final class ItemSelectDialogListener implements DialogInterface.OnClickListener {
	private CharSequence[] options;
	private CommodityDetailPageActivity activity;
	private ActionMenu menuData;

	public ItemSelectDialogListener(CommodityDetailPageActivity activity, ActionMenu menuData, CharSequence[] options) {
		this.activity = activity;
		this.menuData = menuData;
		this.options = options;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Rows below the item count open that action item; the row equal to the count starts the
		// load runnable on a new thread when refreshable is false, and any higher row does
		// nothing. E.g. with 3 items, row 3 reloads.
		if (which < this.menuData.items.size()) {
			ActionHelper.open(this.activity, this.menuData.items.get(which));
		} else if ((which == this.menuData.items.size()) && (!this.menuData.refreshable)) {
			new Thread(CommodityDetailPageActivity.getLoadRunnable(this.activity)).start();
		}
	}
}
