package cn.ralrotra.client904434.component;

import android.view.View;

import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.MenuHolder;

/**
 * Closes the menu and opens the row's action from the activity that filled the menu.
 */
final class MenuRowClickListener implements View.OnClickListener {
	private final MenuHolder holder;
	private final ActionItem item;

	MenuRowClickListener(MenuHolder holder, ActionItem item) {
		this.holder = holder;
		this.item = item;
	}

	public final void onClick(View v) {
		// The menu closes before the action opens.
		holder.owner.hide();
		// activity is always set here: setlistAdapter assigns it before creating this row's
		// adapter.
		ActionHelper.open(holder.owner.activity, item);
	}
}
