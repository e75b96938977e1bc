package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.component.FrameTextView;

                        	/**
                        	 * Text link module; it reuses the text label layout with no style
                        	 * applied here.
                        	 */
                        	class ModulePageLayout$TextLink extends LinearLayout {

    final ModulePageLayout modulePageLayout;
    FrameTextView text;

    public ModulePageLayout$TextLink(ModulePageLayout modulepagelayout, Context context) {
        super(context);
        modulePageLayout = modulepagelayout;
        inflate(context, R.layout.modulelayout_textlabel, this) ;
        text = (FrameTextView)findViewById(R.id.textlabel);

    }

}
