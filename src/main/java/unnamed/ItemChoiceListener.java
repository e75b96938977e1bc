package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client904434.CListGridImgTxtActivity;

/**
 * Handles a choice in the item list dialog.
 */
public final class ItemChoiceListener implements DialogInterface.OnClickListener {
	private CListGridImgTxtActivity activity;
	private ActionMenu result;
	private CharSequence[] sequences;

	public ItemChoiceListener(CListGridImgTxtActivity activity, ActionMenu result, CharSequence[] sequences) {
		this.activity = activity;
		this.result = result;
		this.sequences = sequences;
	}

	public final void onClick(DialogInterface dialog, int which) {
		activity.progressDialog.dismiss();
		// Indexes below the item count run that action; the index just past them loads more, and
		// only when hasMore is true.
		if (which < result.items.size())
			ActionHelper.open(activity, result.items.get(which));
		else if (which == result.items.size() && result.hasMore) {
			// Loading More
			new Thread(CListGridImgTxtActivity.createLoader(activity)).start();
		}
	}
}
