package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client904434.main;

/**
 * Returns to the main activity from the image grid.
 */
final class HomeClickListener implements View.OnClickListener {
	HomeClickListener(ImageViewerMenuAdapter adapter) {
		this.adapter = adapter;
	}

	private ImageViewerMenuAdapter adapter;

	public final void onClick(View v) {
		Intent intent = new Intent(this.adapter.context, main.class);
		// An existing main activity is brought forward and the activities above it close.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.context.startActivity(intent);
	}
}
