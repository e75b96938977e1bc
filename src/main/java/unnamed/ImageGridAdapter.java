/*
 * Feeds the image grid of CListGridActivity with GridItem cells. Each cell is a square
 * MyGridImageView of the activity's columnWidth, whose picture comes through imageDownload with
 * graybmp as placeholder. items is the activity's image list, which ListUpdateTask appends to and
 * reassigns before notifying. Clicks go to ImageGridCellClickListener with the cell's item.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client904434.CListGridActivity;
import cn.ralrotra.client904434.component.MyGridImageView;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Package-visible so ListUpdateTask can point it at the activity's grown list.
	 */
	ArrayList items;
	final CListGridActivity activity;

	ImageGridAdapter(CListGridActivity gridActivity, Context context) {
		super();
		activity = gridActivity;
		items = CListGridActivity.getImageItems(activity);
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

	public final View getView(final int position, View convertView,
			ViewGroup parent) {

		GridItem item = (GridItem) items.get(position);
		MyGridImageView imageView;
		// Size and bounds are set only on new cells, and recycled cells keep them.
		if (convertView == null) {
			if (item == null) {
				return null;
			}
			imageView = new MyGridImageView(context, true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					activity.columnWidth, activity.columnWidth)); // 设置对象视图布局参数
			imageView.setAdjustViewBounds(false);
		} else {
			imageView = (MyGridImageView) convertView;
		}
		// The URL is requested at the cell's own size, columnWidth by columnWidth.
		String downloadurl = AppHelper.getImageUrl(context, item.imageUrl,
				activity.columnWidth, activity.columnWidth);
		activity.imageDownload.display(context, downloadurl,
				imageView, activity.graybmp, 0, 0, null, 0);
		imageView.setClickable(true);
		// The listener is replaced each bind so a recycled cell opens its current item.
		imageView.setOnClickListener(new ImageGridCellClickListener(this, item));
		return imageView;
	}
}
