package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one menu row of ActionItemAdapter, kept as the row's tag.
 */
final class ActionItemViewHolder {
	TextView nameText;
	ImageView flagImage;

	/**
	 * The adapter argument is not kept; both views start null.
	 */
	ActionItemViewHolder(ActionItemAdapter adapter) {
	}
}
