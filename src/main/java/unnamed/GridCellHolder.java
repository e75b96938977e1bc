package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of an image-text cell, kept as its tag.
 */
final class GridCellHolder {
	ImageView image;
	TextView title;
	TextView subtitle;

	/**
	 * The adapter argument is not kept. The fields start null.
	 */
	GridCellHolder(GridImageTextAdapter adapter) {
	}
}
