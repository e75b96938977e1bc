/*
 * Supplies the rows of an ActionItem list for a CListGridImgTxtActivity. Each row is inflated from
 * menubar_item and reused through a view holder kept in the view's tag. A row shows the item
 * title, colored by whether its position equals the activity's selected index, and an icon chosen
 * by the item type. Tapping the title passes the item to an ActionItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client904434.CListGridImgTxtActivity;
import cn.ralrotra.client904434.R;

import java.util.ArrayList;

public final class ActionItemAdapter extends BaseAdapter {
	Context context;
	/**
	 * The click listener reads this, and it also supplies the selected index and the color
	 * resources.
	 */
	final CListGridImgTxtActivity activity;
	private LayoutInflater inflater;
	/**
	 * Raw list that getView casts to ActionItem, so it may hold only ActionItem or null.
	 */
	private ArrayList items;

	public ActionItemAdapter(CListGridImgTxtActivity listActivity,
			Context context, ArrayList items) {
		super();
		activity = listActivity;
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// The id is the position, so an id changes when items move.
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		ActionItem item = (ActionItem) items.get(position);
		// A null entry is not bound, and the reusable view is returned as it came.
		if (item == null)
			return convertView;

		ActionItemViewHolder holder;
		// A recycled view without a tag is inflated again, so every bound row carries a holder.
		if (convertView == null || convertView.getTag() == null) {
			holder = new ActionItemViewHolder(this);
			convertView = inflater.inflate(R.layout.menubar_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.item_name);
			holder.flagImage = ((ImageView) convertView
					.findViewById(R.id.category_flag));
			convertView.setTag(holder);
		} else {
			holder = (ActionItemViewHolder) convertView.getTag();
		}

		// The color is set on every bind, so a recycled row drops the highlight of the position it
		// showed before.
		if (CListGridImgTxtActivity.getSelectedIndex(activity) == position)
			holder.nameText.setTextColor(activity.getResources().getColor(
					R.color.category_clicked_text));
		else
			holder.nameText.setTextColor(activity.getResources().getColor(
					R.color.category_normal_text));

		// Types 10 and 11 set an icon; other types clear whatever image the recycled row last had.
		if (item.type == 10)
			holder.flagImage.setImageResource(R.drawable.icon1);
		else if (item.type == 11)
			holder.flagImage.setImageResource(R.drawable.icon2);
		else
			holder.flagImage.setImageDrawable(null);

		holder.nameText.setText(item.title);
		// A new listener on each bind ties the click to this item and not to the one the recycled
		// row last held.
		holder.nameText.setOnClickListener(new ActionItemClickListener(this, item));

		return convertView;
	}
}
