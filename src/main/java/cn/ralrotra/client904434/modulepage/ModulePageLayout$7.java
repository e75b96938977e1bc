package cn.ralrotra.client904434.modulepage;

import java.util.ArrayList;

                        	/**
                        	 * Background bounce loop for the dot carousel: steps every 3 seconds
                        	 * and reverses at either end, until interrupted.
                        	 */
                        	class ModulePageLayout$7 implements Runnable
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
            // The position is read before scrolling, so the end checks below test where the
            // gallery was, not where it moves to.
            int i = val$singleCarousels_Dot.gallery.getSelectedItemPosition();
            if(val$singleCarousels_Dot.flag)
            {
                val$singleCarousels_Dot.gallery.scrollPrevious();
                if(i <= 0)
                {
                    val$singleCarousels_Dot.flag = !val$singleCarousels_Dot.flag;
                }
                continue;
            }
            val$singleCarousels_Dot.gallery.scrollNext();
            // Forward direction turns after scrolling from the last index. Example: 5 items turns
            // when i was 4.
            if(i < -1 + val$mitems.size())
                continue;
            val$singleCarousels_Dot.flag = !val$singleCarousels_Dot.flag;
        } while(true);
    }

    final ModulePageLayout modulePageLayout;
    final ModulePageLayout$SingleCarousels_Dot val$singleCarousels_Dot;
    final ArrayList val$mitems;

    ModulePageLayout$7( ModulePageLayout modulepagelayout,  ModulePageLayout$SingleCarousels_Dot singlecarousels_dot,  ArrayList arraylist)
    {
        super();
        modulePageLayout = modulepagelayout;
        val$singleCarousels_Dot = singlecarousels_dot;
        val$mitems = arraylist;
    }
}
