/*
 * Builds the tabbed group screen: it inflates the layout, reads the zidinfo and mitem intent
 * extras into the group, attaches touch, back and menu handlers, then adds one tab per action and
 * selects the first. Tabs come from itemInfo when that extra is present and from feedItem
 * otherwise. Each tab shows its action's title, or a default string when the title is empty. Its
 * colours mark index 0 as selected and the others as common.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client904434.ContentActivityGroup;
import cn.ralrotra.client904434.R;

public final class GroupLayout extends RelativeLayout {
	final ContentActivityGroup group;

	public GroupLayout(ContentActivityGroup group, Context context) {
		super(context);
		this.group = group;
		inflate(context, R.layout.layout_group, this);
		group.itemInfo = (ItemInfo) group.getIntent().getSerializableExtra("zidinfo");
		group.feedItem = (FeedItem) group.getIntent().getSerializableExtra("mitem");
		group.topLayout = (LinearLayout) findViewById(R.id.top_layout);
		// contentView, backButton, menuButton and tabContainer are read here but never assigned,
		// so the group must already hold them when this constructor runs.
		group.contentView.setOnTouchListener(new GroupTouchListener(this, group));
		group.backButton.setOnClickListener(new GroupBackListener(this, group));
		group.menuButton.setOnClickListener(new GroupMenuClickListener(this, group));
		group.selectedIndex = 0;

		if (group.itemInfo != null) {
			group.tabItems = new TabItemView[group.itemInfo.actions.size()];
			for (int i = 0; i < group.itemInfo.actions.size(); i++) {
				group.tabItems[i] = new TabItemView(group, context);
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				group.tabItems[i].setLayoutParams(params);
				// An empty title is overwritten in the action object itself, so the default tab
				// name stays in itemInfo afterwards.
				if (group.itemInfo.actions.get(i).title.equals(""))
					group.itemInfo.actions.get(i)
							.title = getResources().getString(R.string.layout_group_defaulttab);
				group.tabItems[i].label.setText(group.itemInfo.actions.get(i).title);
				if (group.selectedIndex == i) {
					group.tabItems[i].label.setTextColor(getResources().getColor(R.color.tab_seleccolor));
					group.tabItems[i].divider.setBackgroundColor(getResources().getColor(R.color.tab_seleccolor));
				} else {
					group.tabItems[i].divider.setBackgroundColor(getResources().getColor(R.color.tab_common_divider));
					group.tabItems[i].label.setTextColor(getResources().getColor(R.color.tab_common_color));
				}
				group.tabItems[i].setOnClickListener(new GroupTabClickListener(this, group, i));
				group.tabContainer.addView(group.tabItems[i]);
			}
		} else {
			// Reached when itemInfo is null, so feedItem must be non-null here; the loop matches
			// the one above but uses GroupTabListener.
			group.tabItems = new TabItemView[group.feedItem.actions.size()];
			for (int i = 0; i < group.feedItem.actions.size(); i++) {
				group.tabItems[i] = new TabItemView(group, context);
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				group.tabItems[i].setLayoutParams(params);
				if (group.feedItem.actions.get(i).title.equals(""))
					group.feedItem.actions.get(i)
							.title = getResources().getString(R.string.layout_group_defaulttab);
				group.tabItems[i].label.setText(group.feedItem.actions.get(i).title);
				if (group.selectedIndex == i) {
					group.tabItems[i].label.setTextColor(getResources().getColor(R.color.tab_seleccolor));
					group.tabItems[i].divider.setBackgroundColor(getResources().getColor(R.color.tab_seleccolor));
				} else {
					group.tabItems[i].divider.setBackgroundColor(getResources().getColor(R.color.tab_common_divider));
					group.tabItems[i].label.setTextColor(getResources().getColor(R.color.tab_common_color));
				}
				group.tabItems[i].setOnClickListener(new GroupTabListener(this, group, i));
				group.tabContainer.addView(group.tabItems[i]);
			}
		}

		// Runs after every tab view has been added, selecting index 0.
		group.selectTab(group.selectedIndex);
	}
}
