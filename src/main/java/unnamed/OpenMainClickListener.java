/*
 * Returns to the main activity from an error row; CLEAR_TOP with SINGLE_TOP closes the activities
 * above an existing main instance and reuses it instead of creating another.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client904434.main;

final class OpenMainClickListener implements View.OnClickListener {
	private ListFullAdapter la;

	OpenMainClickListener(ListFullAdapter la) {
		this.la = la;
	}
	
	public final void onClick(View v) {
		Intent intent = new Intent(la.context, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		la.context.startActivity(intent);
	}
}
