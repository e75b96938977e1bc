/*
 * Uses the same gallery layout as the auto carousel, with its RelativeLayout hidden and items
 * overlapping at -1 spacing, but also shows the PointPageView. movePoint passes a position on to
 * that view's page index.
 */
package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.component.MyGallery;
import cn.ralrotra.client904434.component.PointPageView;

/**
 *单张轮换图片
 */
class SingleCarousels_Dot extends LinearLayout {

    final ModulePageLayout modulePageLayout;
    MyGallery gallery;
    private RelativeLayout arrowlayout;
    boolean backward = true;
    PointPageView pageView;

	public SingleCarousels_Dot(ModulePageLayout modulePageLayout, Context context) {
		super(context);
		this.modulePageLayout = modulePageLayout;
		View.inflate(context, R.layout.gallerylayout, this) ;
		gallery = (MyGallery) findViewById(R.id.MyGallery01);
        arrowlayout = (RelativeLayout)findViewById(R.id.MyGalleryLayout01);
        pageView = (PointPageView) findViewById(R.id.pointPage);
        // Only this carousel makes the point view visible; the others leave it as the layout
        // defines.
        pageView.setVisibility(View.VISIBLE);
        arrowlayout.setVisibility(View.GONE);
		gallery.setSpacing(-1);
	}
	
	/**
	 * The position is forwarded unchanged, so any mapping from gallery position to page index is
	 * up to the caller.
	 */
	public void movePoint(int position) {
		pageView.setPageIndex(position);
	}

}
