/*
 * On click, returns the activity to its search view: it clears the selected folder, shows the
 * search and result panels, and hides the filter and input panels.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ActionActivity;

public final class BackToListListener implements View.OnClickListener {

	public BackToListListener(ActionActivity activity) {
		this.activity = activity;
	}

	private ActionActivity activity;

	public final void onClick(View view) {
		activity.selectedFolder = null;
		activity.searchPanel.setVisibility(View.VISIBLE);
		activity.resultPanel.setVisibility(View.VISIBLE);
		activity.filterPanel.setVisibility(View.GONE);
		activity.inputPanel.setVisibility(View.GONE);
	}

}
