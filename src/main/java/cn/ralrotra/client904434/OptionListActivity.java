/*
 * Installs an OptionListLayout in the main view. initList, given the activity, sets the title and
 * fills listView with six OptionItems numbered by their position. The listView and handler fields
 * are public for the layout and the rows to use.
 */
package cn.ralrotra.client904434;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

public class OptionListActivity extends BaseActivity {

	public ListView listView;
	public Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainview.removeAllViews();
		mainview.addView(new OptionListLayout(this, this));
	}

	// Rows by type: 1 home, 2 local settings, 3 update check, 4 about, 5 account, 6 exit.
	public static void initList(OptionListActivity act) {
		ActionItem item = (ActionItem) act.getIntent().getSerializableExtra("ActionItem");
		// Falls back to the default option title when there is no ActionItem, or when its title is
		// null or empty.
		act.titleText.setText(item != null && item.title != null && !item.title.equals("") ? item.title
				: act.getString(R.string.option_title));
		int[] texts = { R.string.option_home, R.string.option_settings, R.string.option_update,
				R.string.option_about, R.string.option_account, R.string.option_exit };
		ArrayList<OptionItem> list = new ArrayList<OptionItem>();
		// The type is the array index plus one, so the order of texts decides the types: texts[2],
		// the update row, becomes type 3.
		for (int i = 0; i < texts.length; i++)
			list.add(new OptionItem(act, act.getString(texts[i]), i + 1));
		act.listView.setAdapter(new OptionListAdapter(act, act, list));
	}
}
