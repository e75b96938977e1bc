/*
 * Supplies grid cells for the commodity detail screen, one per CommodityItem in the activity's
 * items list. Each cell shows the item's image, loaded through the activity's image loader with a
 * gray placeholder, and its name, and a click opens the item's link.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client904434.CommodityDetailPageActivity;
import cn.ralrotra.client904434.R;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter {
	Context context;
	private ArrayList<CommodityItem> items;
	private LayoutInflater inflater;
	final CommodityDetailPageActivity activity;

	public ItemAdapter(CommodityDetailPageActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The field refers to the activity's own list, so later changes to activity.items show
		// through this adapter.
		items = activity.items;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell items apart.
		return 0L;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		CommodityItem item = this.items.get(position);
		// A null entry returns convertView unchanged, which may itself be null.
		if (item == null) {
			return convertView;
		}
		ItemViewHolder holder;
		// A recycled view without a holder tag is treated as new and inflated again.
		if ((convertView == null) || (convertView.getTag() == null)) {
			holder = new ItemViewHolder(this);
			convertView = this.inflater.inflate(R.layout.item_item,
					null);
			holder.imageView = ((ImageView) convertView
					.findViewById(R.id.item_item_image));
			holder.textView = ((TextView) convertView
					.findViewById(R.id.item_item_text));
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		if (!item.imageUrl.equals("")) {
			// 96 dp is converted to pixels for this screen, e.g. 192 px at density 2.0, and is
			// requested as both width and height.
			int imageSize = DensityUtil.dip2px(this.context, 96.0F);
			String imageUrl = AppHelper.getImageUrl(this.context,
					item.imageUrl, imageSize,
					imageSize);
			this.activity.imageDownload.display(this.context, imageUrl,
					holder.imageView, this.activity.graybmp,
					0, 0, null, 0);
		}

		if (!item.name.equals(""))
			holder.textView.setText(item.name);

		convertView.setOnClickListener(new ItemClickListener(this, item));

		return convertView;
	}
}
