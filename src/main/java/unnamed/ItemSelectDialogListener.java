package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client904434.CommodityDetailPageActivity;

/**
 * Options below items.size() run the matching action item. The option just past them reloads, but
 * only when the menu is not refreshable.
 */
public final class ItemSelectDialogListener implements DialogInterface.OnClickListener {
	private CharSequence[] options;
	private CommodityDetailPageActivity activity;
	private ActionMenu menuData;

	public ItemSelectDialogListener(CommodityDetailPageActivity paramCommodityDetailPageActivity, ActionMenu paramActionMenu, CharSequence[] paramArrayOfCharSequence) {
		this.activity = paramCommodityDetailPageActivity;
		this.menuData = paramActionMenu;
		this.options = paramArrayOfCharSequence;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Options are laid out as action items first, then any extra entries.
		if (which < this.menuData.items.size()) {
			ActionItem localActionItem = (ActionItem) this.menuData.items
					.get(which);
			ActionHelper.open(this.activity, localActionItem);
		} else if ((which == this.menuData.items.size()) && (!this.menuData.refreshable)) {
			new Thread(CommodityDetailPageActivity.getLoadRunnable(this.activity)).start();
		} else {
			CharSequence[] localOptions = this.options;
		}
	}
}
