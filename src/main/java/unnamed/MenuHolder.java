package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client904434.component.MenuBar;

/**
 * Views of one row of the menu bar's own list; owner is the bar, whose activity filled it.
 */
public final class MenuHolder {
	public MenuBar owner;
	public TextView nameText;
	public ImageView flagImage;

	/**
	 * Only the owner is set here; nameText and flagImage start null until the caller fills them.
	 */
	public MenuHolder(MenuBar owner) {
		this.owner = owner;
	}
}
