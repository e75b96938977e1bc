/*
 * Finishes the list activity held by the layout when the title bar's back button is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CListFullActivity;

final class BackClickListener implements View.OnClickListener {
	private CListFullLayout layout;

	BackClickListener(CListFullLayout layout, CListFullActivity activity) {
		this.layout = layout;
	}
	
	public final void onClick(View v) {
		layout.activity.finish();
	}
}
