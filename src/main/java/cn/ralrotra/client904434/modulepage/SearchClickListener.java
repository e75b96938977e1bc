/*
 * Runs a search from the module page's search box: a tap URL-encodes the typed text, substitutes
 * it into the style's search URL template and opens the result as a link action through
 * ActionHelper. Any exception during these steps is printed, and the tap then does nothing.
 */
package cn.ralrotra.client904434.modulepage;

import android.view.View;

import java.net.URLEncoder;

import unnamed.ActionHelper;
import unnamed.ModuleStyle;
import unnamed.ActionItem;
import unnamed.UrlAction;

class SearchClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        try
        {
            String word = URLEncoder.encode(search.text.getText().toString());
            // Every occurrence of the placeholder is replaced; a template without it opens
            // unchanged.
            String url = moduleStyle.searchUrl.replace("{zhuiword}", word);
            UrlAction urlAction = new UrlAction(url);
            ActionItem action = new ActionItem(urlAction);
            ActionHelper.open(modulePageLayout.context, action);
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    final ModulePageLayout modulePageLayout;
    final Search search;
    final ModuleStyle moduleStyle;

    SearchClickListener(ModulePageLayout modulePageLayout, Search search, ModuleStyle moduleStyle)
    {
        this.modulePageLayout = modulePageLayout;
        this.search = search;
        this.moduleStyle = moduleStyle;
    }
}
