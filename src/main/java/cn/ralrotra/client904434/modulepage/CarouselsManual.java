/*
 * Inflates the same gallery layout as the auto carousel, but leaves its RelativeLayout as the
 * layout defines it and spaces items at zero; the MyGallery is held privately.
 */
package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.component.MyGallery;

class CarouselsManual extends LinearLayout {

	final ModulePageLayout modulePageLayout;
	private MyGallery gallery;

	public CarouselsManual(ModulePageLayout modulePageLayout, Context context) {
		super(context);
		this.modulePageLayout = modulePageLayout;
		View.inflate(context, R.layout.gallerylayout, this) ;
		gallery = (MyGallery) findViewById(R.id.MyGallery01);
		gallery.setSpacing(0);
	}

}
