/*
 * Inflates the modulelayout_channelnavigate_v layout into itself and keeps its MyListView in a
 * package-visible field, so other classes in this package can fill the list.
 */
package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.component.MyListView;

class ImagetxtSummary extends LinearLayout {

    final ModulePageLayout modulePageLayout;
    MyListView list;

    public ImagetxtSummary(ModulePageLayout modulePageLayout, Context context) {
        super(context);
        this.modulePageLayout = modulePageLayout;
        inflate(context, R.layout.modulelayout_channelnavigate_v, this) ;
        list = (MyListView)findViewById(R.id.mychannellist);
    }

}
