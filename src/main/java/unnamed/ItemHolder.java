package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of a promotion ("buy") cell, kept as its tag, with the badge colour of its tab.
 */
final class ItemHolder {
	ImageView image;
	TextView title;
	RelativeLayout tabBackground;
	TextView badge;
	TextView sold;
	TextView originalPrice;
	/**
	 * Badge colour of the cell's tab, stored with the views so a reused cell can be recoloured.
	 */
	int badgeColor;

	/**
	 * The adapter argument is not kept; the adapter fills the fields after inflating.
	 */
	ItemHolder(GridImageTextAdapter adapter) {
	}
}
