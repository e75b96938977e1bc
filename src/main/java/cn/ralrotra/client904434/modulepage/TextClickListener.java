/*
 * Decides what a tap on a text item opens from that item's actions. With several actions the whole
 * item goes to ContentActivityGroup as the "mitem" extra. With exactly one, that action opens
 * directly through ActionHelper. A null or empty list ignores the tap.
 */
package cn.ralrotra.client904434.modulepage;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client904434.ContentActivityGroup;

import unnamed.ActionHelper;
import unnamed.FeedItem;
import unnamed.ActionItem;

class TextClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        if(item.actions != null && item.actions.size() > 0)
        {
            // Starts from the first action and takes the first one flagged default instead; the
            // choice is used only on the single-action path below.
            ActionItem activeAction = item.actions.get(0);
            for(int i = 0; i < item.actions.size(); i++)
                if(item.actions.get(i).isDefault)
                {
                    activeAction = item.actions.get(i);
                    break;
                }

            if(item.actions.size() > 1)
            {
                Intent intent = new Intent(modulePageLayout.context, ContentActivityGroup.class);
                intent.putExtra("mitem", item);
                modulePageLayout.context.startActivity(intent);
                return;
            }
            if(item.actions.size() == 1 && activeAction != null)
            {
                ActionHelper.open(modulePageLayout.context, activeAction);
                return;
            }
        }
    }

    final ModulePageLayout modulePageLayout;
    final FeedItem item;

    TextClickListener(ModulePageLayout modulePageLayout, FeedItem item)
    {
        this.modulePageLayout = modulePageLayout;
        this.item = item;
    }
}
