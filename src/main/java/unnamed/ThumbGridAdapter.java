/*
 * Feeds the thumbnail grid of CListGridActivity with ThumbItem cells. Each cell is a square,
 * centered MyGridImageView of columnWidth, whose image comes through imageDownload with graybmp as
 * placeholder. items is the activity's thumbnail list, which ListUpdateTask reassigns as pages
 * arrive. A click reloads the grid for that thumbnail's category through ThumbClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client904434.CListGridActivity;
import cn.ralrotra.client904434.component.MyGridImageView;

import java.util.ArrayList;

public final class ThumbGridAdapter extends BaseAdapter {
	private Context context;
	ArrayList items;
	final CListGridActivity activity;

	ThumbGridAdapter(CListGridActivity gridActivity, Context context) {
		super();
		activity = gridActivity;
		items = CListGridActivity.getThumbItems(activity);
		this.context = context;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {

		ThumbItem item;
		MyGridImageView imageView;
		// Size, bounds and CENTER scaling are set only when a cell is created.
		if (convertView == null) {
			item = (ThumbItem) items.get(position);
			if (item == null) {
				return null;
			}
			imageView = new MyGridImageView(context, true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					activity.columnWidth, activity.columnWidth)); // 设置对象视图布局参数
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (MyGridImageView) convertView;
		}

		// The item is read again because the first read happens only for new cells.
		item = (ThumbItem) items.get(position);
		String downloadurl = AppHelper.getImageUrl(context, item.imageUrl,
				activity.columnWidth, activity.columnWidth);
		activity.imageDownload.display(context, downloadurl, imageView, activity.graybmp, 0, 0, null, 0);
		imageView.setClickable(true);
		// A fresh listener each bind makes a recycled cell act on its current item.
		imageView.setOnClickListener(new ThumbClickListener(this, item));

		return imageView;
	}
}
