/*
 * The vertical channel-navigation module inflates its layout into itself and keeps that layout's
 * MyListView. ModulePageLayout then gives the list an adapter.
 */
package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.component.MyListView;

class Channelnavigate_V extends LinearLayout {

    final ModulePageLayout modulePageLayout;
    MyListView list;

    public Channelnavigate_V(ModulePageLayout modulePageLayout, Context context) {
        super(context);
        this.modulePageLayout = modulePageLayout;
        inflate(context, R.layout.modulelayout_channelnavigate_v, this) ;
        // The cast needs the mychannellist view to be a MyListView. MyListView measures every row,
        // so the list shows in full on the page.
        list = (MyListView) findViewById(R.id.mychannellist);
    }

}
