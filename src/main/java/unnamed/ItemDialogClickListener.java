/*
 * Handles a choice in a dialog over an ActionMenu. Positions inside the item list open that item
 * through ActionHelper. The position just past the last item starts the load task on a new thread
 * unless the menu is on its last page. With 5 items, 0–4 open and 5 loads more.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client904434.CListGridActivity;

public final class ItemDialogClickListener implements
		DialogInterface.OnClickListener {
	private CListGridActivity activity;
	private ActionMenu data;
	private CharSequence[] items;

	public ItemDialogClickListener(CListGridActivity activity,
			ActionMenu actionMenu, CharSequence[] labels) {
		this.activity = activity;
		data = actionMenu;
		items = labels;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (which < data.items.size())
			ActionHelper.open(activity, data.items.get(which));
		else if (which == data.items.size() && !data.lastPage)
			new Thread(CListGridActivity.getLoadTask(activity)).start();
	}
}
