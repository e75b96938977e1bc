/*
 * Inflates the modulelayout_channelnavigate_h layout into itself and keeps its MyGridView in a
 * package-visible field so other classes in this package can fill it.
 */
package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.component.MyGridView;

class Channelnavigate_H extends LinearLayout {

    final ModulePageLayout modulePageLayout;
    MyGridView grid;

    public Channelnavigate_H(ModulePageLayout modulePageLayout, Context context) {
        super(context);
        this.modulePageLayout = modulePageLayout;
        inflate(context, R.layout.modulelayout_channelnavigate_h, this) ;
        grid = (MyGridView) findViewById(R.id.mychannelgridview);
    }

}
