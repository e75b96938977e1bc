/*
 * Builds the option list screen: it inflates the list body, stores the list view on the activity
 * and sets up the shared title bar with only the back button. It then has the activity fill the
 * list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client904434.OptionListActivity;
import cn.ralrotra.client904434.R;

public final class OptionListLayout extends RelativeLayout {
	public OptionListLayout(OptionListActivity act, Context context)
	{
		super(context);
		activity = act;

		// 将body部分载入布局
		inflate(context, R.layout.optionlist, this);
		activity.listView = (ListView)findViewById(R.id.option_list);
		activity.listView.setDividerHeight(1);

		// 初始化元素
		activity.initView();
		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		// This screen hides the menu bar and the menu button, so no menu or title touch handlers
		// are wired here, unlike the login and account screens.
		activity.menuBar.setVisibility(View.GONE);

		// 设置标题栏
		activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.back));
		activity.btn_left.setOnClickListener(new OptionListBackClickListener(this, act));
		activity.btn_menu.setVisibility(View.GONE);

		// Runs last, after listView and the title bar are already set up on the activity.
		OptionListActivity.initList(activity);
	}

	final OptionListActivity activity;
}
