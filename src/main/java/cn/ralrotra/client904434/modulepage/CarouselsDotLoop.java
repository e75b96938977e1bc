/*
 * Bounces the dot carousel for a background thread. Every three seconds it steps the shared
 * gallery one item forward or back, and it flips the carousel's backward flag at either end. An
 * interrupt that arrives during the sleep ends the loop.
 */
package cn.ralrotra.client904434.modulepage;

import java.util.ArrayList;

/**
 * Background bounce loop for the dot carousel: steps every 3 seconds
 * and reverses at either end, until interrupted.
 */
class CarouselsDotLoop implements Runnable
{

    @Override
    public void run()
    {
        do
        {
            try
            {
                Thread.sleep(3000L);
            }
            catch(InterruptedException e)
            {
                return;
            }
            // The position is read before the step, so the turn is decided on the old position.
            // With 5 items, a forward pass at 4 calls scrollNext, which does nothing because 5 is
            // out of range, and then flips direction, giving one idle beat at each end.
            int i = singleCarouselsDot.gallery.getSelectedItemPosition();
            if(singleCarouselsDot.backward)
            {
                singleCarouselsDot.gallery.scrollPrevious();
                if(i <= 0)
                {
                    singleCarouselsDot.backward = !singleCarouselsDot.backward;
                }
                continue;
            }
            // When called from this thread, scrollNext waits until the UI thread has made the
            // move.
            singleCarouselsDot.gallery.scrollNext();
            if(i < items.size() - 1)
                continue;
            singleCarouselsDot.backward = !singleCarouselsDot.backward;
        } while(true);
    }

    final ModulePageLayout modulePageLayout;
    final SingleCarousels_Dot singleCarouselsDot;
    final ArrayList items;

    CarouselsDotLoop(ModulePageLayout modulePageLayout, SingleCarousels_Dot singleCarouselsDot, ArrayList items)
    {
        this.modulePageLayout = modulePageLayout;
        this.singleCarouselsDot = singleCarouselsDot;
        this.items = items;
    }
}
