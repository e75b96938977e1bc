package cn.ralrotra.client904434;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client904434.component.MainView;
import cn.ralrotra.client904434.component.MenuBar;

import java.util.ArrayList;

import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.FeedItem;
import unnamed.GroupLayout;
import unnamed.ItemInfo;
import unnamed.TabItemView;

/**
 * One tab per action of an item ("zidinfo" ItemInfo or "mitem" FeedItem); the selected tab's
 * screen runs inside the group in inner mode and writes its title and menu into the statics.
 */
public class ContentActivityGroup extends BaseActivityGroup {
	/**
	 * These statics hold whichever group published last. Embedded screens write their title and
	 * menu through them.
	 */
	public static MenuBar menuBar;
	public static TextView titleText;
	public static MainView sharedMainView;

	public ItemInfo itemInfo;
	public FeedItem feedItem;
	public LinearLayout topLayout;
	public MainView contentView;
	public View backButton;
	public View menuButton;
	public LinearLayout tabContainer;
	public TabItemView[] tabItems;
	public int selectedIndex;
	private MenuBar groupMenu;
	private TextView groupTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 48dp is both the bar height and the size of each bar button.
		int size = DensityUtil.dip2px(this, 48);
		LinearLayout frame = new LinearLayout(this);
		frame.setOrientation(LinearLayout.VERTICAL);
		LinearLayout bar = new LinearLayout(this);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setBackgroundColor(getResources().getColor(R.color.titlebar_bg));
		ImageButton back = new ImageButton(this);
		back.setImageResource(R.drawable.back);
		back.setBackgroundColor(Color.TRANSPARENT);
		bar.addView(back, new LinearLayout.LayoutParams(size, size));
		groupTitle = new TextView(this);
		groupTitle.setTextColor(Color.WHITE);
		groupTitle.setTextSize(18);
		groupTitle.setGravity(Gravity.CENTER);
		groupTitle.setSingleLine(true);
		groupTitle.setEllipsize(TextUtils.TruncateAt.END);
		bar.addView(groupTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		ImageButton menu = new ImageButton(this);
		menu.setImageResource(R.drawable.icon_more);
		menu.setBackgroundColor(Color.TRANSPARENT);
		bar.addView(menu, new LinearLayout.LayoutParams(size, size));
		frame.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
		backButton = back;
		menuButton = menu;
		tabContainer = new LinearLayout(this);
		contentView = new MainView(this);
		groupMenu = new MenuBar(this);
		// Must run before GroupLayout, because selecting tab 0 starts a screen that already reads
		// the statics.
		publish();
		// GroupLayout wires the views above, adds the tabs and selects tab 0.
		GroupLayout tabs = new GroupLayout(this, this);
		// topLayout is not created here; it has to be set by the time GroupLayout returns.
		topLayout.addView(tabContainer);
		frame.addView(tabs, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		FrameLayout body = new FrameLayout(this);
		body.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		// The 160dp menu sits over the content at the top right instead of pushing it down.
		body.addView(groupMenu, new FrameLayout.LayoutParams(DensityUtil.dip2px(this, 160), FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.RIGHT));
		// Weight 1 with height 0 lets the body take all the height left under the bar and the
		// tabs.
		frame.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		setContentView(frame);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A tab may have opened another group, which took over the statics.
		publish();
	}

	private void publish() {
		menuBar = groupMenu;
		titleText = groupTitle;
		sharedMainView = contentView;
	}

	/** Colours the tabs, empties the menu and runs action index's screen inside the group. */
	public void selectTab(int index) {
		selectedIndex = index;
		for (int i = 0; i < tabItems.length; i++) {
			int color = getResources().getColor(i == index ? R.color.tab_seleccolor : R.color.tab_common_color);
			tabItems[i].label.setTextColor(color);
			tabItems[i].divider.setBackgroundColor(i == index ? color
					: getResources().getColor(R.color.tab_common_divider));
		}
		// The menu is emptied so that only the new tab's screen fills it.
		groupMenu.setlistAdapter(this, null);
		// itemInfo wins when both are set; one of them must be non-null, and index must be within
		// its actions.
		ArrayList<ActionItem> actions = itemInfo != null ? itemInfo.actions : feedItem.actions;
		ActionItem item = actions.get(index);
		groupTitle.setText(item.title);
		Intent intent = ActionHelper.buildIntent(this, item);
		contentView.removeAllViews();
		// The previous tab's screen is closed, so each visit loads afresh and refills the menu.
		getLocalActivityManager().removeAllActivities();
		if (intent == null || intent.getComponent() == null) {
			// Nothing to embed (a web link, or a type without a screen): opened the usual way.
			ActionHelper.open(this, item);
			return;
		}
		// Tells the embedded screen it runs inside the group.
		intent.putExtra("InnerMode", true);
		contentView.addView(getLocalActivityManager().startActivity("tab" + index, intent).getDecorView(),
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void toggleMenu() {
		groupMenu.toggle();
	}

	@Override
	public void hideMenu() {
		groupMenu.hide();
	}
}
