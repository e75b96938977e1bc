/*
 * Backs the gallery's cover grid with the list the activity accumulates, so count and items follow
 * that shared list as pages are appended. Each cell is a square of the activity's column width,
 * and its picture is fetched through the activity's image downloader with the gray bitmap passed
 * along.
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
 * Square album cover cells of the gallery over the activity's accumulated list.
 */
public final class CoverGridAdapter extends BaseAdapter {
	ArrayList covers;
	private Context context;
	private final CListGalleryActivity activity;

	CoverGridAdapter(CListGalleryActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		// The list reference is taken once, so the activity must add to this same list rather than
		// replace it for new covers to appear.
		covers = CListGalleryActivity.getCovers(activity);
	}

	public final int getCount() {
		return covers.size();
	}

	public final Object getItem(int position) {
		return covers.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		MyGridImageView iv = (MyGridImageView) convertView;
		// Recycled cells already carry their size and scale type, so only new cells are
		// configured.
		if (iv == null) {
			iv = new MyGridImageView(context, true);
			iv.setLayoutParams(new AbsListView.LayoutParams(activity.columnWidth, activity.columnWidth));
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		ThumbItem item = (ThumbItem) covers.get(position);
		activity.imageDownload.display(context, AppHelper.getImageUrl(context, item.imageUrl, activity.columnWidth,
				activity.columnWidth), iv, activity.graybmp, 0, 0, null, 0);
		return iv;
	}
}
