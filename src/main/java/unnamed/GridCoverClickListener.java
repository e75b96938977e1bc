/*
 * Handles a tap on a cover thumbnail by restarting the image-text list at page 1 filtered by that
 * cover's id, showing a spinner and starting a loader thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client904434.CListGridImgTxtActivity;
import cn.ralrotra.client904434.R;

final class GridCoverClickListener implements View.OnClickListener {
	private GridImageAdapter adapter;
	private ThumbItem item;
	
	GridCoverClickListener(GridImageAdapter adapter, ThumbItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	public final void onClick(View view) {
		CListGridImgTxtActivity.prepareAction(adapter.activity);

		// Page index, cover id and refresh are set before the thread starts, since the loader is
		// given the activity holding them.
		adapter.activity.pageIndex = 1;
		adapter.activity.request.coverId = item.id;
		CListGridImgTxtActivity.setRefresh(adapter.activity, true);

		// Stored on the activity, where other handlers show it again for a retry or dismiss it
		// after a choice.
		adapter.activity.progressDialog = new ProgressDialog(
				view.getContext());
		adapter.activity.progressDialog
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		adapter.activity.progressDialog
				.setMessage(adapter.activity.getString(R.string.Dialog_JIAZAI34));
		adapter.activity.progressDialog.setCancelable(true);
		adapter.activity.progressDialog
				.setCanceledOnTouchOutside(true);
		adapter.activity.progressDialog.show();

		new Thread(CListGridImgTxtActivity.createLoader(adapter.activity)).start();
	}
}
