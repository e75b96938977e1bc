/*
 * Supplies the rows of the options screen. Each OptionItem gives its row text, its type picks the
 * click handler, and the row position picks the icon by resource name. Row views are reused
 * through an OptionViewHolder kept as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client904434.OptionListActivity;
import cn.ralrotra.client904434.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter
{
	public OptionListAdapter(OptionListActivity act, Context context, ArrayList arr)
	{
		activity = act;
		items = arr;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private LayoutInflater inflater;
	/**
	 * The constructor replaces this initial list with the list the caller passes, so later changes
	 * to that list show up here.
	 */
	ArrayList items = new ArrayList();
	final OptionListActivity activity;

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// The item's type also serves as the row id.
		return ((OptionItem)items.get(position)).type;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		OptionViewHolder holder = null;
		View view = convertView;

		OptionItem info = (OptionItem)items.get(position);
		if(info == null)
			return view;
		// A recycled view that has no holder tag is not reused; a fresh row is inflated instead.
		if(convertView == null || convertView.getTag() == null)
		{
			holder = new OptionViewHolder(this);
			view = inflater.inflate(R.layout.optionlist_item, null);
			holder.textView = (TextView)view.findViewById(R.id.item_text);
			holder.iconView = (ImageView)view.findViewById(R.id.item_icon);
			view.setTag(holder);
		}
		else
			holder = (OptionViewHolder)convertView.getTag();

		holder.textView.setText(info.text);
		// The icon name comes from the position, e.g. row 2 uses icon_menu2, so icons follow row
		// order rather than item type.
		holder.iconView.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + position));

		// Types outside 1 to 6 get no click handler, so such a row does nothing when clicked.
		switch(info.type)
		{
		case 1:
			view.setOnClickListener(new FirstOptionClickListener(this));
			break;
		// 应用设置
		case 2:
			view.setOnClickListener(new OpenSettingsClickListener(this));
			break;
		case 3:
			view.setOnClickListener(new UpdateCheckClickListener(this));
			break;
		case 4:
			view.setOnClickListener(new FourthOptionClickListener(this));
			break;
		case 5:
			view.setOnClickListener(new AccountPromptClickListener(this));
			break;
		case 6:
			view.setOnClickListener(new SixthOptionClickListener(this));
			break;
		}

		// A new touch listener is attached on every bind so that it carries the current position
		// even for a recycled row.
		view.setOnTouchListener(new LayoutTouchListener(this, position));

		activity.listView.setBackgroundResource(R.drawable.option_list_bg);

		return view;
	}
}
