package cn.ralrotra.client904434.modulepage;

import android.view.View;
import android.widget.AdapterView;

                        	/**
                        	 * Keeps the dot indicator in step with the gallery: each newly
                        	 * selected position moves the highlighted dot.
                        	 */
                        	class ModulePageLayout$5
    implements android.widget.AdapterView.OnItemSelectedListener
{

    @Override
    public void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        val$singleCarousels_Dot.movePoint(i);
    }

    /**
     * Nothing to update when the selection clears; the last dot stays lit.
     */
    @Override
    public void onNothingSelected(AdapterView adapterview)
    {
    }

    final ModulePageLayout modulePageLayout;
    final ModulePageLayout$SingleCarousels_Dot val$singleCarousels_Dot;

    ModulePageLayout$5( ModulePageLayout modulepagelayout,  ModulePageLayout$SingleCarousels_Dot singlecarousels_dot)
    {
        super();
        modulePageLayout = modulepagelayout;
        val$singleCarousels_Dot = singlecarousels_dot;
    }
}
