/*
 * Cached image, title and summary views for one taobao-style row.
 */
package cn.ralrotra.client904434.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

class taobaoViewHolder
{
  ImageView image;
  TextView summary;
  TextView title;
}
