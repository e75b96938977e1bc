/*
 * Click handler for an ActionItemListAdapter row: it runs beforeNavigate first, sets its item as
 * the activity's actionItem, then calls loadActionItem.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CListGridActivity;

final class ActionItemListClickListener implements View.OnClickListener {
	private ActionItem item;
	private ActionItemListAdapter adapter;

	ActionItemListClickListener(ActionItemListAdapter actionItemListAdapter,
			ActionItem item) {
		adapter = actionItemListAdapter;
		this.item = item;
	}

	public final void onClick(View v) {
		CListGridActivity.beforeNavigate(adapter.activity);
		adapter.activity.actionItem = item;
		CListGridActivity.loadActionItem(adapter.activity, adapter.context);
	}
}
