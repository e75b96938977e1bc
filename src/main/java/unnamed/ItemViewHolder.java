package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views kept as a view tag: icon and label of a full-list row, or image and text of a
 * similar-item cell.
 */
final class ItemViewHolder {
	ImageView icon;
	TextView label;
	ImageView imageView;
	TextView textView;

	/**
	 * Each adapter fills only its own pair of fields; the other pair stays null.
	 */
	ItemViewHolder(ListFullAdapter adapter) {
	}

	ItemViewHolder(ItemAdapter adapter) {
	}
}
