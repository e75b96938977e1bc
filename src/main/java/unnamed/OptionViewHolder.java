/*
 * Holds the text and icon views of one option-list row; the adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class OptionViewHolder {
	TextView textView;
	ImageView iconView;

	OptionViewHolder(OptionListAdapter adapter) {
	}
}
