/*
 * Opens the tapped entry of the main page's item list and ignores taps on the column view. An item
 * with more than one action opens ContentActivityGroup with the whole item in the "zidinfo" extra,
 * and an item with exactly one action opens that action directly.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client904434.ContentActivityGroup;
import cn.ralrotra.client904434.main;

//图标和栏目点击事件的Listener

public final class MainItemClickListener implements
		AdapterView.OnItemClickListener {
	public MainItemClickListener(main activity) {
		this.activity = activity;
	}

	private main activity;

	public final void onItemClick(AdapterView<?> parent, View v,
			int position, long id) {
		if (parent != activity.columnView) {
			// Positions at or past the end of the item list do nothing, and so does an item with
			// no actions.
			if (activity.page.items.size() > position) {
				if (activity.page.items.get(position).actions.size() > 1) {
					Intent intent = new Intent(activity,ContentActivityGroup.class);
					intent.putExtra("zidinfo",activity.page.items.get(position));
					activity.startActivity(intent);
				} else if (activity.page.items.get(position).actions.size() == 1)// 只有一个
				{
					ActionHelper.open(activity, activity.page.items.get(position).actions.get(0));
				}
			}
		}
	}

}
