package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.ralrotra.client904434.ContentActivityGroup;

import unnamed.ActionHelper;
import unnamed.FeedItem;
import unnamed.ActionItem;

                        	/**
                        	 * Click handler for one feed item: several actions open a content
                        	 * screen, exactly one runs directly, none does nothing.
                        	 */
                        	class ModulePageLayout$9
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        if(val$item.actions != null && val$item.actions.size() > 0)
        {
            // The first action is the fallback; the first isDefault action overrides it.
            ActionItem actionitem = (ActionItem)val$item.actions.get(0);
            for(int i = 0; i < val$item.actions.size(); i++)
                if(((ActionItem)val$item.actions.get(i)).isDefault)
                {
                    actionitem = (ActionItem)val$item.actions.get(i);
                    break;
                }

            // More than one action always opens the content screen carrying the item.
            if(val$item.actions.size() > 1)
            {
                Intent intent = new Intent(modulePageLayout.context, ContentActivityGroup.class);
                intent.putExtra("mitem", val$item);
                modulePageLayout.context.startActivity(intent);
                return;
            }
            if(val$item.actions.size() == 1 && actionitem != null)
            {
                ActionHelper.open((Context)modulePageLayout.context, actionitem);
                return;
            }
        }
    }

    final ModulePageLayout modulePageLayout;
    final FeedItem val$item;

    ModulePageLayout$9( ModulePageLayout modulepagelayout,  FeedItem feeditem)
    {
        super();
        modulePageLayout = modulepagelayout;
        val$item = feeditem;
    }
}
