/*
 * Opens ImageViewDialogActivity from the adapter's context when a row's attachment is tapped,
 * passing the attachment's sourceId as the SourceID extra.
 */
package cn.ralrotra.client904434.modulepage;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client904434.ImageViewDialogActivity;

import unnamed.FeedItem;

class WeiboAttachmentClickListener
  implements View.OnClickListener
{
  final WeiboWallAdapter adapter;
  final FeedItem item;
  
  WeiboAttachmentClickListener(WeiboWallAdapter adapter, FeedItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  public void onClick(View view)
  {
    Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
    // item.weibo and its attachment are read without checks, so both must be non-null when the
    // click arrives.
    intent.putExtra("SourceID", item.weibo.attachment.sourceId);
    adapter.context.startActivity(intent);
  }
}
