/*
 * Holds no state; the constructor discards the activity it receives.
 */
package unnamed;

import cn.ralrotra.client904434.HtmlModeActivity;

public final class HtmlModeHolder {
	public HtmlModeHolder(HtmlModeActivity activity) {
	}
}
