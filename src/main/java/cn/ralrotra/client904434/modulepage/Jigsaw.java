package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.DensityUtil;

/**
 * Module whose content layout is picked by resource name at runtime.
 */
class Jigsaw extends LinearLayout
{

	final ModulePageLayout modulePageLayout;
	View view;
	/**
	 * Inflates the layout resource looked up by layoutName, sized to the screen width at 8:5.
	 */
	public Jigsaw(ModulePageLayout modulePageLayout, Context context, String layoutName)
	{
		super(context);
		this.modulePageLayout = modulePageLayout;
		// inflate with a root returns that root, so view is this Jigsaw itself; layoutName must
		// resolve to an existing layout.
		view = inflate(context, DensityUtil.getLayoutId(context,layoutName), this);
        // Example: a 720-pixel screen gives a 720 by 450 block.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(modulePageLayout.screenWidth, modulePageLayout.screenWidth*5/8);
        view.setLayoutParams(lp);
	}
}
