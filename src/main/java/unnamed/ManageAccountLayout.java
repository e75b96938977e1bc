/*
 * Builds the account management screen from the option list layout and has the activity set up its
 * shared title bar. It wires the back, menu, title bar and body touch handlers and fills the list
 * with four text labels. Taps on the list go to ManageAccountItemClickListener, which picks the
 * screen by row position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client904434.ManageAccountActivity;
import cn.ralrotra.client904434.R;

public final class ManageAccountLayout extends RelativeLayout
{
	public ManageAccountLayout(ManageAccountActivity act, Context context)
	{
		super(context);
		activity = act;

		// 将body部分载入布局
		inflate(context, R.layout.optionlist, this);

		// 初始化元素
		act.initView();
		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);

		// 初始化列表
		activity.listView = (ListView)findViewById(R.id.option_list);
		activity.listView.setDividerHeight(1);

		// 设置标题栏
		activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.back));
		activity.btn_left.setOnClickListener(new ManageAccountBackClickListener(this, act));
		activity.btn_menu.setOnClickListener(new ManageAccountMenuClickListener(this, act));
		activity.titlebar.setOnTouchListener(new ManageAccountTitleTouchListener(this, act));
		setOnTouchListener(new ManageAccountBodyTouchListener(this, act));
		activity.menuBar.setlistAdapter(act, null);
		activity.titleText.setText(getResources().getString(R.string.account_title));

		// 设置ListView文本
		String[] menuStr = new String[] { act.getString(R.string.account_menu_change_username), act.getString(R.string.account_menu_change_password),
				act.getString(R.string.account_menu_switch_user), act.getString(R.string.account_menu_user_info)};
		// simple_list_item_1 shows each string in a single text row, so the labels need no custom
		// row view.
		activity.listView.setAdapter(new ArrayAdapter(act, android.R.layout.simple_list_item_1,
				menuStr));
		activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, act));
	}

	final ManageAccountActivity activity;
}
