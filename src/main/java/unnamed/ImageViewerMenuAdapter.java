/*
 * Supplies the cells of the image viewer's menu grid. The item list decides only how many cells
 * there are, and each cell's picture, title and click listener depend only on its position. Cells
 * are inflated from imagegrid_item and keep their views in an ImageGridViewHolder tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client904434.ImageViewerActivity;
import cn.ralrotra.client904434.R;

import java.util.ArrayList;

public final class ImageViewerMenuAdapter extends BaseAdapter {
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	final ImageViewerActivity activity;

	public ImageViewerMenuAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount() {
		// The items are never read for content in getView; only the count and getItem use them.
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageGridViewHolder holder;
		// A recycled view is reused only when its tag is an ImageGridViewHolder. A null view, or
		// one tagged with anything else, is replaced by a freshly inflated and tagged view.
		if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof ImageGridViewHolder))) {
			holder = new ImageGridViewHolder(this);
			// Inflating with a null parent means the layout params on the XML root are not
			// applied.
			convertView = this.inflater.inflate(R.layout.imagegrid_item, null);
			holder.imageView = ((ImageView) convertView.findViewById(R.id.imagegrid_image));
			holder.titleView = ((TextView) convertView.findViewById(R.id.imagegrid_title));
			convertView.setTag(holder);
		} else {
			holder = (ImageGridViewHolder) convertView.getTag();
		}

		// the first item leads back home, every other item runs the image task
		if (position != 0) {
			holder.imageView.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.image_grid_image_bg));
			holder.titleView.setText(this.activity.getResources().getString(R.string.image_grid_title_image));
			// A new listener is set on every call and replaces whatever a recycled view carried. A
			// view moved from position 0 to position 2 therefore switches from HomeClickListener
			// to ImageGridItemClickListener.
			convertView.setOnClickListener(new ImageGridItemClickListener(this));
		} else {
			holder.imageView.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.image_grid_photo_bg));
			holder.titleView.setText(this.activity.getResources().getString(R.string.image_grid_title_photo));
			// Position 0 gets the photo background and title, so the images differ even though
			// both branches reuse the same holder views.
			convertView.setOnClickListener(new HomeClickListener(this));
		}

		return convertView;
	}

}
