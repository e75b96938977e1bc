/*
 * Toggles the menu bar of the activity held by the grid layout on every click; the activity
 * argument is not kept.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CListGridImgTxtActivity;

final class ListGridMenuClickListener implements View.OnClickListener {

	private ListGridLayout layout;

	ListGridMenuClickListener(ListGridLayout listGridLayout, CListGridImgTxtActivity activity) {
		layout = listGridLayout;
	}

	public final void onClick(View v) {
		layout.activity.menuBar.toggle();
	}
}
