package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one column cell.
 */
final class ViewHolder {
	/**
	 * The adapter argument is not kept; callers fill icon and title.
	 */
	ViewHolder(ColumnAdapter adapter) {
	}

	ImageView icon;
	TextView title;
}
