/*
 * Back button of the image-text list: a click finishes the activity held by the layout. The
 * activity argument is not stored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CListGridImgTxtActivity;

final class ListGridBackClickListener implements View.OnClickListener {

	private ListGridLayout layout;

	ListGridBackClickListener(ListGridLayout listGridLayout, CListGridImgTxtActivity activity) {
		layout = listGridLayout;
	}

	public final void onClick(View v) {
		layout.activity.finish();
	}
}
