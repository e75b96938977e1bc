package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one cell of the image viewer's menu grid.
 */
final class ImageGridViewHolder {
	ImageView imageView;
	TextView titleView;

	/**
	 * The adapter argument is not kept; the adapter fills the fields after inflating.
	 */
	ImageGridViewHolder(ImageViewerMenuAdapter adapter) {
	}
}
