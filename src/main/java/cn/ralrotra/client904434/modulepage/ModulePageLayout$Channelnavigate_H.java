package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.component.MyGridView;

                        	/**
                        	 * Horizontal channel navigation shown as a grid.
                        	 */
                        	class ModulePageLayout$Channelnavigate_H extends LinearLayout {

    final ModulePageLayout modulePageLayout;
    MyGridView grid;

    public ModulePageLayout$Channelnavigate_H (ModulePageLayout modulepagelayout, Context context) {
        super(context);
        modulePageLayout = modulepagelayout;
        inflate(context, R.layout.modulelayout_channelnavigate_h, this) ;
        grid = (MyGridView) findViewById(R.id.mychannelgridview);
    }

}
