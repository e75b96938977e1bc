package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client904434.main;

/**
 * Returns to the main activity from the image grid.
 */
final class HomeClickListener implements View.OnClickListener {
	HomeClickListener(ImageGridAdapter2 paramImageGridAdapter2) {
		this.adapter = paramImageGridAdapter2;
	}

	private ImageGridAdapter2 adapter;

	public final void onClick(View paramView) {
		Intent localIntent = new Intent(this.adapter.context, main.class);
		// These are the platform values of FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP.
		// An existing main activity is brought forward and the activities above it close.
		localIntent.setFlags(67108864);
		localIntent.addFlags(536870912);
		this.adapter.context.startActivity(localIntent);
	}
}
