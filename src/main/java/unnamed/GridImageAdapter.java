/*
 * Adapts the activity's thumbnail items to a grid, one image view per item, sized to the screen
 * width and 30 pixels taller than wide. Each image is requested through the activity's downloader
 * with its gray placeholder, and a tap starts a cover-filtered reload via GridCoverClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client904434.CListGridImgTxtActivity;
import cn.ralrotra.client904434.component.MyGridImageView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
	ArrayList items;
	private Context context;
	final CListGridImgTxtActivity activity;

	GridImageAdapter(CListGridImgTxtActivity activity, Context context) {
		super();
		this.activity = activity;
		items = CListGridImgTxtActivity.getImageItems(activity);
		this.context = context;
	}
	
	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// Item ids are positions, so they shift when the list changes.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		MyGridImageView iv = null;
		// A null item returns no view only when there is no view to recycle.
		if (convertView == null) {
			ThumbItem g = (ThumbItem) items.get(position);
			if (g == null) {
				return null;
			}

			iv = new MyGridImageView(context, true);
			iv.setLayoutParams(new AbsListView.LayoutParams(activity.screenWidth, activity.screenWidth+30));
			iv.setAdjustViewBounds(false);
			iv.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			iv = (MyGridImageView) convertView;
		}

		final ThumbItem item = (ThumbItem) items.get(position);

		activity.imageDownload.display(context,
				AppHelper.getImageUrl(context, item.imageKey,
						activity.screenWidth, 0), iv, activity.graybmp, 0, 0, null, 0);
		iv.setClickable(true);
		// A new listener is bound on each call so a recycled view opens the cover now at this
		// position.
		iv.setOnClickListener(new GridCoverClickListener(this, item));

		return iv;
	}
}
