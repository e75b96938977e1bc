/*
 * Cached title, content, date and image views for one forum-style row.
 */
package cn.ralrotra.client904434.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

class forumViewHolder
{
  TextView content;
  TextView date;
  ImageView image;
  TextView title;
}
