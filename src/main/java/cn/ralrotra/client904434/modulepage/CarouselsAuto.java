/*
 * Inflates the shared gallery layout into itself and keeps its MyGallery in a package-visible
 * field for other classes in this package to fill, along with a back reference to the owning
 * ModulePageLayout.
 */
package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.component.MyGallery;

/**
 *自动轮换图片
 */
class CarouselsAuto extends LinearLayout {

    final ModulePageLayout modulePageLayout;
    MyGallery gallery;
    private RelativeLayout layout;
    boolean backward = true;


	public CarouselsAuto(ModulePageLayout modulePageLayout, Context context) {
		super(context);
		this.modulePageLayout = modulePageLayout;
		View.inflate(context, R.layout.gallerylayout, this) ;
		gallery = (MyGallery) findViewById(R.id.MyGallery01);
        layout = (RelativeLayout)findViewById(R.id.MyGalleryLayout01);
        // GONE rather than INVISIBLE, so this RelativeLayout takes no room in the page.
        layout.setVisibility(View.GONE);
		// Negative spacing makes neighbouring items overlap by one pixel, leaving no visible gap
		// between images.
		gallery.setSpacing(-1);
	}

}
