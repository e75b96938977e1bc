/*
 * Click handler for an ActionItemAdapter row: it calls prepareAction, then stores its item as the
 * activity's actionItem, and only then calls loadActionItem.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CListGridImgTxtActivity;

final class ActionItemClickListener implements View.OnClickListener {
	private ActionItem item;
	private ActionItemAdapter adapter;

	ActionItemClickListener(ActionItemAdapter actionItemAdapter,
			ActionItem item) {
		adapter = actionItemAdapter;
		this.item = item;
	}

	public final void onClick(View v) {
		CListGridImgTxtActivity.prepareAction(adapter.activity);
		adapter.activity.actionItem = item;
		CListGridImgTxtActivity.loadActionItem(adapter.activity, adapter.context);
	}
}
