package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one menu row of ActionItemListAdapter, kept as the row's tag.
 */
final class ActionItemTagHolder {
	TextView nameText;
	ImageView flagImage;

	/**
	 * The adapter argument is not kept; both views start null.
	 */
	ActionItemTagHolder(ActionItemListAdapter adapter) {
	}
}
