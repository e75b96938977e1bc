/*
 * Inflates the weibo module layout into itself and keeps the MyListView found there in list, where
 * callers can reach it.
 */
package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.component.MyListView;

class WeiboWall
  extends LinearLayout
{
  MyListView list;
  
  public WeiboWall(ModulePageLayout layout, Context context)
  {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.modulelayout_weibo, this);
    this.list = ((MyListView)findViewById(R.id.weibo_list));
  }
}
