package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client904434.ImageViewerActivity;

import java.util.ArrayList;

/**
 * Grid of two actions for the image viewer. Position 0 goes back home and every other position
 * runs the image task.
 */
public final class ImageGridAdapter2 extends BaseAdapter {
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	final ImageViewerActivity activity;

	public ImageGridAdapter2(ImageViewerActivity paramImageViewerActivity, Context paramContext, ArrayList paramArrayList) {
		this.activity=paramImageViewerActivity;
		this.context = paramContext;
		this.items = paramArrayList;
		this.inflater = ((LayoutInflater) paramContext.getSystemService("layout_inflater"));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	/**
	 * Views are recycled, so the icon, text and click listener are set again on every call. This
	 * keeps a reused view from keeping another position's action.
	 */
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		ImageGridViewHolder localImageGridViewHolder;
		// Only reuses a view whose tag is one of this adapter's holders. Otherwise it inflates a
		// new view and attaches a holder.
		if ((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof ImageGridViewHolder))) {
			localImageGridViewHolder = new ImageGridViewHolder(this);
			paramView = this.inflater.inflate(2130903088, null);
			localImageGridViewHolder.imageView= ((ImageView) paramView.findViewById(2131296466));
			localImageGridViewHolder.titleView = ((TextView) paramView.findViewById(2131296321));
			paramView.setTag(localImageGridViewHolder);
		} else {
			localImageGridViewHolder = (ImageGridViewHolder) paramView.getTag();
		}

			// the first item leads back home, every other item runs the image task
			if (paramInt != 0) {
				localImageGridViewHolder.imageView.setBackgroundDrawable(this.activity.getResources().getDrawable(2130837578));
				localImageGridViewHolder.titleView.setText(this.activity.getResources().getString(2131165313));
				// The listener reads the image URL when clicked, not when the view is bound.
				paramView.setOnClickListener(new ImageGridItemClickListener(this));
			} else {
				localImageGridViewHolder.imageView.setBackgroundDrawable(this.activity.getResources().getDrawable(2130837571));
				localImageGridViewHolder.titleView.setText(this.activity.getResources().getString(2131165249));
				paramView.setOnClickListener(new HomeClickListener(this));
			}

		return paramView;
	}

}
