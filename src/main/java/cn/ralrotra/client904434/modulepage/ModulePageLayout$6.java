package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client904434.ContentActivityGroup;

import java.util.ArrayList;

import unnamed.ActionHelper;
import unnamed.FeedItem;
import unnamed.ActionItem;

                        	/**
                        	 * Item click handler for list or grid modules, choosing an action the
                        	 * same way as the single-item click handlers.
                        	 */
                        	class ModulePageLayout$6
    implements android.widget.AdapterView.OnItemClickListener
{

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Items with a null or empty action list are ignored.
        if(((FeedItem)val$mitems.get(i)).actions == null || ((FeedItem)val$mitems.get(i)).actions.size() <= 0)
            return;
        FeedItem feeditem = (FeedItem)val$mitems.get(i);
        // The first action is the fallback; the first one flagged isDefault overrides it.
        ActionItem actionitem = (ActionItem)feeditem.actions.get(0);
        for(int j = 0; j < feeditem.actions.size(); j++)
            if(((ActionItem)feeditem.actions.get(j)).isDefault)
            {
                actionitem = (ActionItem)feeditem.actions.get(j);
                break;
            }

        // Several actions open the content screen with the whole item, never a direct action.
        if(feeditem.actions.size() > 1)
        {
            Intent intent = new Intent(modulePageLayout.context, ContentActivityGroup.class);
            intent.putExtra("mitem", feeditem);
            modulePageLayout.context.startActivity(intent);
            return;
        }
        if(feeditem.actions.size() == 1 && actionitem != null)
            ActionHelper.open((Context)modulePageLayout.context, actionitem);
    }

    final ModulePageLayout modulePageLayout;
    final ArrayList val$mitems;

    ModulePageLayout$6( ModulePageLayout modulepagelayout,  ArrayList arraylist)
    {
        super();
        modulePageLayout = modulepagelayout;
        val$mitems = arraylist;
    }
}
