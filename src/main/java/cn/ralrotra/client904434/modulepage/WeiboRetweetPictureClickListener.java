/*
 * Opens ImageViewDialogActivity from the adapter's context when the picture of a reposted post is
 * tapped, passing its imageSourceId as the SourceID extra.
 */
package cn.ralrotra.client904434.modulepage;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client904434.ImageViewDialogActivity;

import unnamed.FeedItem;

class WeiboRetweetPictureClickListener
  implements View.OnClickListener
{
  final WeiboWallAdapter adapter;
  final FeedItem item;
  
  WeiboRetweetPictureClickListener(WeiboWallAdapter adapter, FeedItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  public void onClick(View view)
  {
    Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
    // The chain from weibo through status to retweetedStatus is read without checks, so each link
    // must be non-null.
    intent.putExtra("SourceID", item.weibo.status.retweetedStatus.imageSourceId);
    adapter.context.startActivity(intent);
  }
}
