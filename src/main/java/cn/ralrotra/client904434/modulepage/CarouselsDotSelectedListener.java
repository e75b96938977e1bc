/*
 * Passes each gallery selection of the dot carousel to its movePoint. Swipes and the loop's
 * automatic steps both reach it this way.
 */
package cn.ralrotra.client904434.modulepage;

import android.view.View;
import android.widget.AdapterView;

class CarouselsDotSelectedListener
    implements android.widget.AdapterView.OnItemSelectedListener
{

    @Override
    public void onItemSelected(AdapterView parent, View view, int i, long l)
    {
        singleCarouselsDot.movePoint(i);
    }

    /**
     * No position to pass on when the selection clears.
     */
    @Override
    public void onNothingSelected(AdapterView parent)
    {
    }

    final ModulePageLayout modulePageLayout;
    final SingleCarousels_Dot singleCarouselsDot;

    CarouselsDotSelectedListener(ModulePageLayout modulePageLayout, SingleCarousels_Dot singleCarouselsDot)
    {
        this.modulePageLayout = modulePageLayout;
        this.singleCarouselsDot = singleCarouselsDot;
    }
}
