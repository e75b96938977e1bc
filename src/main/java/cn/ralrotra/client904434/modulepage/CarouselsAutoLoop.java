package cn.ralrotra.client904434.modulepage;

import java.util.ArrayList;

import unnamed.ModuleStyle;

/**
 * Background loop that bounces the auto carousel back and forth: every
 * 3 seconds it steps one item and reverses direction at either end. It
 * ends when interrupted.
 */
class CarouselsAutoLoop implements Runnable
{

    @Override
    public void run()
    {
        do
        {
            try
            {
                // Sleeps before each step, so the first move comes 3 seconds after the loop
                // starts.
                Thread.sleep(3000L);
            }
            catch(InterruptedException e)
            {
                // Return, not continue: an interrupt during the sleep, or one set between sleeps
                // and seen at the next, ends the loop.
                return;
            }
            if(carouselsAuto.backward)
            {
                // scrollPrevious waits for the UI thread, so the position read next reflects the
                // move.
                carouselsAuto.gallery.scrollPrevious();
                // The direction turns once the selection reaches the first item, so the next tick
                // scrolls forward.
                if(carouselsAuto.gallery.getSelectedItemPosition() <= 0)
                {
                    carouselsAuto.backward = !carouselsAuto.backward;
                }
                continue;
            }
            carouselsAuto.gallery.scrollNext();
            // With more than one column the last columns-1 items are already visible, so forward
            // scrolling stops early. Example: 10 items, 3 columns turns at position 7.
            if(carouselsAuto.gallery.getSelectedItemPosition() < (items.size() - 1) - (moduleStyle.columns > 1 ? moduleStyle.columns - 1 : 0))
                continue;
            // Reached only at or past the forward end.
            carouselsAuto.backward = !carouselsAuto.backward;
        } while(true);
    }

    final ModulePageLayout modulePageLayout;
    final CarouselsAuto carouselsAuto;
    final ModuleStyle moduleStyle;
    final ArrayList items;

    CarouselsAutoLoop(ModulePageLayout modulePageLayout, CarouselsAuto carouselsAuto, ArrayList items, ModuleStyle moduleStyle)
    {
        this.modulePageLayout = modulePageLayout;
        this.carouselsAuto = carouselsAuto;
        this.items = items;
        this.moduleStyle = moduleStyle;
    }
}
