package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CListGridImgTxtActivity;

/**
 * Back button closes the list grid activity.
 */
final class BackClickListener2 implements View.OnClickListener {

	private ListGridLayout layout;

	BackClickListener2(ListGridLayout listGridLayout, CListGridImgTxtActivity activity) {
		layout = listGridLayout;
	}

	public final void onClick(View v) {
		layout.activity.finish();
	}
}
