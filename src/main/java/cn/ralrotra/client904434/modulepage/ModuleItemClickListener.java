/*
 * Click handler for module galleries and grids. It looks up the tapped position in the module's
 * item list, the same list the adapter shows. It then applies the action rule: several actions
 * open ContentActivityGroup with the item, one opens directly, and none ignores the tap.
 */
package cn.ralrotra.client904434.modulepage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client904434.ContentActivityGroup;

import java.util.ArrayList;

import unnamed.ActionHelper;
import unnamed.FeedItem;
import unnamed.ActionItem;

class ModuleItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    @Override
    public void onItemClick(AdapterView parent, View view, int i, long l)
    {
        // Items with a null or empty action list ignore the tap.
        if(items.get(i).actions == null || items.get(i).actions.size() <= 0)
            return;
        FeedItem item = items.get(i);
        // The first action is the fallback, and the first isDefault action replaces it.
        ActionItem activeAction = item.actions.get(0);
        for(int j = 0; j < item.actions.size(); j++)
            if(item.actions.get(j).isDefault)
            {
                activeAction = item.actions.get(j);
                break;
            }

        // For several actions the whole item is handed over under mitem, and the default picked
        // above goes unused.
        if(item.actions.size() > 1)
        {
            Intent intent = new Intent(modulePageLayout.context, ContentActivityGroup.class);
            intent.putExtra("mitem", item);
            modulePageLayout.context.startActivity(intent);
            return;
        }
        // Exactly one action, so it is opened straight from this context.
        if(item.actions.size() == 1 && activeAction != null)
            ActionHelper.open(modulePageLayout.context, activeAction);
    }

    final ModulePageLayout modulePageLayout;
    final ArrayList<FeedItem> items;

    ModuleItemClickListener(ModulePageLayout modulePageLayout, ArrayList<FeedItem> items)
    {
        this.modulePageLayout = modulePageLayout;
        this.items = items;
    }
}
