package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CListFullActivity;

/**
 * Back button in the standalone title bar; it closes the owning activity.
 */
final class BackClickListener implements View.OnClickListener {
	private CListFullLayout ma;

	BackClickListener(CListFullLayout ma, CListFullActivity activity) {
		this.ma = ma;
	}
	
	public final void onClick(View v) {
		ma.activity.finish();
	}
}
