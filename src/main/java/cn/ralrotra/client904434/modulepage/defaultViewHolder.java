/*
 * Cached image and title views for one row of the default list style.
 */
package cn.ralrotra.client904434.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

class defaultViewHolder
{
  ImageView image;
  TextView title;
}
