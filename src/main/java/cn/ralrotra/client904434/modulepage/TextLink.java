/*
 * Inflates the same text-label layout as TextLabel and exposes its FrameTextView, but applies none
 * of TextLabel's width, style, color, size, padding or alignment setup.
 */
package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.component.FrameTextView;

class TextLink extends LinearLayout {

    final ModulePageLayout modulePageLayout;
    FrameTextView text;

    public TextLink(ModulePageLayout modulePageLayout, Context context) {
        super(context);
        this.modulePageLayout = modulePageLayout;
        inflate(context, R.layout.modulelayout_textlabel, this) ;
        text = (FrameTextView)findViewById(R.id.textlabel);

    }

}
