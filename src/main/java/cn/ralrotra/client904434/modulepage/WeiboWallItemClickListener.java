/*
 * Handles a tap on a WeiboWallAdapter row by opening the item's actions from the adapter's
 * context. Items with a null or empty action list do nothing.
 */
package cn.ralrotra.client904434.modulepage;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client904434.ContentActivityGroup;

import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.FeedItem;

class WeiboWallItemClickListener
  implements View.OnClickListener
{
  final WeiboWallAdapter adapter;
  final FeedItem item;
  
  WeiboWallItemClickListener(WeiboWallAdapter adapter, FeedItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  public void onClick(View view)
  {
    if ((item.actions == null) || (item.actions.size() <= 0)) {
      return;
    }
    // Defaults to the first action unless a later one is marked isDefault.
    ActionItem activeAction = item.actions.get(0);
    for (int i = 0; i < item.actions.size(); i++) {
      if (item.actions.get(i).isDefault)
      {
        activeAction = item.actions.get(i);
        break;
      }
    }
    // With more than one action, the whole item goes to ContentActivityGroup under the extra
    // mitem; with exactly one, ActionHelper opens it directly.
    if (item.actions.size() > 1)
    {
      Intent intent = new Intent(adapter.context, ContentActivityGroup.class);
      intent.putExtra("mitem", item);
      adapter.context.startActivity(intent);
    }
    else if ((item.actions.size() == 1) && (activeAction != null))
    {
      ActionHelper.open(adapter.context, activeAction);
    }
  }
}
