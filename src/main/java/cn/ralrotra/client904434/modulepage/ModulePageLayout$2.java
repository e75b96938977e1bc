package cn.ralrotra.client904434.modulepage;

import java.util.ArrayList;

import unnamed.ModuleStyle;

                        	/**
                        	 * Background loop that bounces the auto carousel back and forth: every
                        	 * 3 seconds it steps one item and reverses direction at either end. It
                        	 * ends when interrupted.
                        	 */
                        	class ModulePageLayout$2 implements Runnable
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
            catch(InterruptedException interruptedexception)
            {
                return;
            }
            if(val$carouselsAuto.flag)
            {
                val$carouselsAuto.gallery.scrollPrevious();
                // The direction turns once the selection reaches the first item, so the next tick
                // scrolls forward.
                if(val$carouselsAuto.gallery.getSelectedItemPosition() <= 0)
                {
                    val$carouselsAuto.flag = !val$carouselsAuto.flag;
                }
                continue;
            }
            val$carouselsAuto.gallery.scrollNext();
            // With more than one column the last columns-1 items are already visible, so forward
            // scrolling stops early. Example: 10 items, 3 columns turns at position 7.
            if(val$carouselsAuto.gallery.getSelectedItemPosition() < (-1 + val$mitems.size()) - (1 < val$moduleStyle.columns ? val$moduleStyle.columns - 1 : 0))
                continue;
            val$carouselsAuto.flag = !val$carouselsAuto.flag;
        } while(true);
    }

    final ModulePageLayout modulePageLayout;
    final ModulePageLayout$CarouselsAuto val$carouselsAuto;
    final ModuleStyle val$moduleStyle;
    final ArrayList val$mitems;

    ModulePageLayout$2( ModulePageLayout modulepagelayout,  ModulePageLayout$CarouselsAuto carouselsauto,  ArrayList arraylist,  ModuleStyle modulestyle)
    {
        super();
        modulePageLayout = modulepagelayout;
        val$carouselsAuto = carouselsauto;
        val$mitems = arraylist;
        val$moduleStyle = modulestyle;
    }
}
