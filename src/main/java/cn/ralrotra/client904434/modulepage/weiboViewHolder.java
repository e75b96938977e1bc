/*
 * Cached views for one post row: author avatar and name, text, time, counts, picture, and a
 * separate layout holding the reposted post's name, text and picture.
 */
package cn.ralrotra.client904434.modulepage;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class weiboViewHolder
{
  ImageView Avatar;
  TextView CommentNumber;
  TextView Content;
  TextView CreateTime;
  TextView ForwardNumber;
  TextView Name;
  ImageView Picture;
  TextView reTweetContent;
  TextView reTweetName;
  ImageView reTweetPicture;
  RelativeLayout reTweetlayout;
}
