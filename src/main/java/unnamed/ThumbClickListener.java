/*
 * Tapping a thumbnail reloads the grid for its category. It runs beforeNavigate, resets
 * currentPage to 1, copies the category id into actionItem and sets the refresh flag. It then
 * shows a cancelable spinner and starts the load task. Page 1 and the refresh flag make
 * ListUpdateTask clear old items and build a new adapter.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client904434.CListGridActivity;
import cn.ralrotra.client904434.R;

final class ThumbClickListener implements View.OnClickListener {
	private ThumbItem item;
	private ThumbGridAdapter adapter;

	ThumbClickListener(ThumbGridAdapter thumbGridAdapter, ThumbItem thumbItem) {
		adapter = thumbGridAdapter;
		item = thumbItem;
	}

	public final void onClick(View v) {
		CListGridActivity.beforeNavigate(adapter.activity);
		adapter.activity.currentPage = 1;
		// The current actionItem is changed in place, so it must be non-null.
		adapter.activity.actionItem.categoryId = item.categoryId;
		CListGridActivity.setRefresh(adapter.activity, true);
		adapter.activity.progressDialog = new ProgressDialog(v.getContext());
		adapter.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		adapter.activity.progressDialog
				.setMessage(adapter.activity.getString(R.string.PleaseWait));
		adapter.activity.progressDialog.setCancelable(true);
		adapter.activity.progressDialog.setCanceledOnTouchOutside(true);
		adapter.activity.progressDialog.show();
		(new Thread(CListGridActivity.getLoadTask(adapter.activity))).start();
	}
}
