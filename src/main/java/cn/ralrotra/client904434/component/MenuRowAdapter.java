/*
 * Supplies the menu bar's rows. A row inflates menubar_item only when no recycled view is offered,
 * and keeps its title and flag views in a MenuHolder stored as the view's tag. On every bind the
 * row is refilled from the ActionItem at its position. Its click listener is replaced on each
 * bind, so a recycled row carries the item it now shows.
 */
package cn.ralrotra.client904434.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client904434.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.MenuHolder;

/**
 * Rows of the menu bar: the action's title, with the flag icon of types 10 and 11.
 */
final class MenuRowAdapter extends BaseAdapter {
	private final MenuBar bar;
	private final ArrayList<ActionItem> items;

	MenuRowAdapter(MenuBar bar, ArrayList<ActionItem> items) {
		this.bar = bar;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Positions double as ids, so an id names a row only while the list stays unchanged.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MenuHolder holder;
		if (convertView == null) {
			// Inflated without a parent; the list view attaches the row itself.
			convertView = LayoutInflater.from(bar.getContext()).inflate(R.layout.menubar_item, null);
			holder = new MenuHolder(bar);
			holder.nameText = (TextView) convertView.findViewById(R.id.item_name);
			holder.flagImage = (ImageView) convertView.findViewById(R.id.category_flag);
			convertView.setTag(holder);
		} else {
			// A recycled row reuses the holder made when it was first inflated.
			holder = (MenuHolder) convertView.getTag();
		}
		ActionItem item = items.get(position);
		holder.nameText.setTextColor(bar.getResources().getColor(R.color.category_normal_text));
		holder.nameText.setText(item.title);
		// Only types 10 and 11 get a flag. Any other type clears the image, so a recycled row
		// drops the icon of the item it showed before.
		if (item.type == 10)
			holder.flagImage.setImageResource(R.drawable.icon1);
		else if (item.type == 11)
			holder.flagImage.setImageResource(R.drawable.icon2);
		else
			holder.flagImage.setImageDrawable(null);
		// A fresh listener binds this row's holder and its current item.
		convertView.setOnClickListener(new MenuRowClickListener(holder, item));
		return convertView;
	}
}
