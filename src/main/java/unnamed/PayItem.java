/*
 * Holds one payment list entry's title and icon index, which PayAdapter reads when it builds a
 * row.
 */
package unnamed;

import cn.ralrotra.client904434.PaylistActivity;

public final class PayItem {
	int iconIndex;
	String title;
    
    public PayItem(PaylistActivity activity, String title, int iconIndex) {
        this.title = title;
        this.iconIndex = 1;
    }
}
