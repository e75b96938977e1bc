/*
 * Opens ImageViewDialogActivity from the adapter's context when a post's picture is tapped,
 * passing the status pictureSourceId as the SourceID extra.
 */
package cn.ralrotra.client904434.modulepage;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client904434.ImageViewDialogActivity;

import unnamed.FeedItem;

class WeiboPictureClickListener
  implements View.OnClickListener
{
  final WeiboWallAdapter adapter;
  final FeedItem item;
  
  WeiboPictureClickListener(WeiboWallAdapter adapter, FeedItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  public void onClick(View view)
  {
    Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
    // item.weibo and its status are read without checks, so both must be non-null.
    intent.putExtra("SourceID", item.weibo.status.pictureSourceId);
    adapter.context.startActivity(intent);
  }
}
