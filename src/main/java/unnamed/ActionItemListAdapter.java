/*
 * Supplies the ActionItem rows for a CListGridActivity. Rows come from menubar_item and are reused
 * through an ActionItemTagHolder set as the view's tag. Each bind colors the title by the
 * activity's selected index, picks an icon by item type and attaches an
 * ActionItemListClickListener for that item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client904434.CListGridActivity;
import cn.ralrotra.client904434.R;

import java.util.ArrayList;

public final class ActionItemListAdapter extends BaseAdapter {
	Context context;
	/**
	 * ActionItemListClickListener reaches the activity through this field.
	 */
	final CListGridActivity activity;
	private LayoutInflater inflater;
	/**
	 * Every element is cast to ActionItem, so the list may hold only ActionItem or null.
	 */
	private ArrayList items;

	public ActionItemListAdapter(CListGridActivity gridActivity, Context context,
			ArrayList items) {
		super();
		activity = gridActivity;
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
		// Position doubles as the id, so ids are not stable across list changes.
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		ActionItem item = (ActionItem) items.get(position);
		// Null entries are skipped and the reusable view is returned untouched.
		if (item == null)
			return convertView;

		ActionItemTagHolder holder;
		// Views lacking a tag are inflated fresh, so the cast below always finds a holder.
		if (convertView == null || convertView.getTag() == null) {
			holder = new ActionItemTagHolder(this);
			convertView = inflater.inflate(R.layout.menubar_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.item_name);
			holder.flagImage = ((ImageView) convertView
					.findViewById(R.id.category_flag));
			convertView.setTag(holder);
		} else {
			holder = (ActionItemTagHolder) convertView.getTag();
		}

		// Both branches set a color, which keeps a reused row from showing a stale highlight.
		if (CListGridActivity.getSelectedIndex(activity) == position)
			holder.nameText.setTextColor(activity.getResources().getColor(
					R.color.category_clicked_text));
		else
			holder.nameText.setTextColor(activity.getResources().getColor(
					R.color.category_normal_text));

		// Types 10 and 11 set an icon; others clear the recycled image.
		if (item.type == 10)
			holder.flagImage.setImageResource(R.drawable.icon1);
		else if (item.type == 11)
			holder.flagImage.setImageResource(R.drawable.icon2);
		else
			holder.flagImage.setImageDrawable(null);

		holder.nameText.setText(item.title);
		// The listener is rebuilt each bind so a recycled row acts on its current item.
		holder.nameText.setOnClickListener(new ActionItemListClickListener(this, item));

		return convertView;
	}
}
