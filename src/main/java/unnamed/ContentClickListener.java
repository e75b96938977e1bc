/*
 * Click handler bound to one column action; the adapter's activity is the context the action is
 * opened from.
 */
package unnamed;

import android.view.View;

/**
 * Opens a column's action.
 */
final class ContentClickListener implements View.OnClickListener {
	ContentClickListener(ColumnAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	private ColumnAdapter adapter;
	private ActionItem item;

	public final void onClick(View v) {
		ActionHelper.open(adapter.activity, item);
	}
}
