/*
 * Builds a text label from a ModuleStyle. Multi-column layouts narrow its width, isselfset chooses
 * both the style mode passed to setStyle and the text color, and then a fixed size, fixed padding
 * and an optional alignment are applied to the FrameTextView.
 */
package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.component.FrameTextView;

import unnamed.ModuleStyle;

/**
 * 文本标签
 */
class TextLabel extends LinearLayout {

    final ModulePageLayout modulePageLayout;
    FrameTextView text;
    public TextLabel(ModulePageLayout modulePageLayout, Context context, ModuleStyle moduleStyle, boolean isselfset) {
        super(context);
        this.modulePageLayout = modulePageLayout;
        inflate(context, R.layout.modulelayout_textlabel, this) ;
        text = (FrameTextView)findViewById(R.id.textlabel);
        // Width changes only when columns is positive and layoutType is above 1; for a 1080 px
        // screen and 3 columns it is (1080-20)/3-3 = 350.
        if(moduleStyle.columns > 0 && moduleStyle.layoutType > 1){
        	text.getLayoutParams().width = (modulePageLayout.screenWidth - 20)/moduleStyle.columns - 3;
        	if(moduleStyle.layoutType == 3)
        		text.setSingleLine(true);
        }

        // 1 = self-set style, 2 = not self-set
        text.setStyle(moduleStyle, isselfset? 1 : 2, modulePageLayout.colorSchema);

		// Runs after setStyle, so this color overrides any text color setStyle may set.
		if(isselfset)
        	text.setTextColor(moduleStyle.highlightTextColor);
		else
			text.setTextColor(moduleStyle.textColor);
        text.setTextSize(15);
        text.setPadding(10, 10, 10, 10);
        // Other textAlign values leave the gravity set by the layout or by setStyle unchanged.
        switch(moduleStyle.textAlign)
        {
        case 1: text.setGravity(Gravity.CENTER); break;
        case 2: text.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL); break;
        case 3: text.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL); break;
        }

    }

}
