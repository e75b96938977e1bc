/*
 * Fills a gallery grid with square image cells, one per list item. Each cell is sized to the
 * activity's column width and shows the gray bitmap while the activity's image downloader loads a
 * URL built for that size.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client904434.CListGalleryActivity;
import cn.ralrotra.client904434.component.MyGridImageView;

import java.util.ArrayList;

/**
 * Square picture cells of the gallery over the activity's accumulated list.
 */
public final class GalleryAdapter extends BaseAdapter {
	ArrayList items;
	private Context context;
	private final CListGalleryActivity activity;

	GalleryAdapter(CListGalleryActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		// The reference obtained here is kept for good. getCount therefore follows this list
		// object, and items appended to it appear after a data-set change notification.
		items = CListGalleryActivity.getItems(activity);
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

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is cast straight to MyGridImageView, so the grid must only hold cells
		// made by this adapter.
		MyGridImageView iv = (MyGridImageView) convertView;
		if (iv == null) {
			// Layout params and scale type are set only on new cells; recycled cells keep theirs.
			iv = new MyGridImageView(context, true);
			iv.setLayoutParams(new AbsListView.LayoutParams(activity.columnWidth, activity.columnWidth));
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// Every entry must be a GridItem, which includes GridItem subclasses such as the footer
		// placeholder.
		GridItem item = (GridItem) items.get(position);
		// The size goes into the requested URL, while the downloader gets 0 and 0, so it does no
		// scaling of its own.
		activity.imageDownload.display(context, AppHelper.getImageUrl(context, item.imageUrl, activity.columnWidth,
				activity.columnWidth), iv, activity.graybmp, 0, 0, null, 0);
		return iv;
	}
}
