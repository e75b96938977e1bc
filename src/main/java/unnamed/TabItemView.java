/*
 * One tab in the group screen's tab bar: it inflates item_tab into itself and exposes the divider
 * and label views so GroupLayout can set their text and colours directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client904434.ContentActivityGroup;
import cn.ralrotra.client904434.R;

public final class TabItemView extends LinearLayout {
	public View divider;
	public TextView label;

	public TabItemView(ContentActivityGroup group, Context context) {
		super(context);
		inflate(context, R.layout.item_tab, this);
		divider = findViewById(R.id.divider);
		label = (TextView) findViewById(R.id.label);
	}
}
