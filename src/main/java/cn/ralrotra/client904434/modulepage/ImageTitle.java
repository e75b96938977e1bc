/*
 * Inflates the very same layout and view id as ImageLink and exposes its FrameImageView the same
 * way, so the two differ only in type.
 */
package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.component.FrameImageView;

class ImageTitle extends LinearLayout {
    final ModulePageLayout modulePageLayout;
    FrameImageView image;
    public ImageTitle(ModulePageLayout modulePageLayout, Context context) {
        super(context);
        this.modulePageLayout = modulePageLayout;
        inflate(context, R.layout.modulelayout_imagelink, this) ;
        image = (FrameImageView)findViewById(R.id.ImageLink);
    }
}
