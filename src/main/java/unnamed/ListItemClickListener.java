package unnamed;

import android.view.View;

/**
 * Row of the full list: opens the row's action.
 */
final class ListItemClickListener implements View.OnClickListener {
	private ListFullAdapter adapter;
	private ActionItem item;

	/**
	 * The action is fixed when the row is bound, so a recycled row needs a new listener.
	 */
	ListItemClickListener(ListFullAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionHelper.open(adapter.activity, item);
	}
}
