/*
 * Each click starts a new ImageSaveTask for the image URL the viewer activity currently reports,
 * so repeated clicks start repeated saves.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ImageViewerActivity;

final class ImageGridItemClickListener implements View.OnClickListener {

	ImageGridItemClickListener(ImageViewerMenuAdapter adapter) {
		this.adapter = adapter;
	}

	private ImageViewerMenuAdapter adapter;

	public final void onClick(View v) {
		new ImageSaveTask(this.adapter.activity, ImageViewerActivity.getImageUrl(this.adapter.activity)).execute();
	}
}
