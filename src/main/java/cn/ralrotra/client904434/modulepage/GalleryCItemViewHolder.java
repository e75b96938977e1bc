/*
 * Cell cache for GalleryCItemAdapter: it holds a cell's image and text views, plus the adapter
 * that created it.
 */
package cn.ralrotra.client904434.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

class GalleryCItemViewHolder
	{
		ImageView image;
		TextView text;
		final GalleryCItemAdapter galleryCItemAdapter;

		GalleryCItemViewHolder(GalleryCItemAdapter adapter)
		{
			galleryCItemAdapter = adapter;
		}
	}
