package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.view.View;

import java.net.URLEncoder;

import unnamed.ActionHelper;
import unnamed.ModuleStyle;
import unnamed.ActionItem;
import unnamed.UrlAction;

                        	/**
                        	 * Search button handler: puts the typed text into the module's search
                        	 * URL template and opens it as a URL action.
                        	 */
                        	class ModulePageLayout$4
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        try
        {
            // The text is URL-encoded before substitution so spaces and symbols stay inside the
            // query.
            String s = URLEncoder.encode(val$search.text.getText().toString());
            // Every "{zhuiword}" placeholder in searchUrl is replaced; a template without it opens
            // unchanged.
            String s1 = val$moduleStyle.searchUrl.replace("{zhuiword}", s);
            UrlAction urlaction = new UrlAction(s1);
            ActionItem actionitem = new ActionItem(urlaction);
            ActionHelper.open((Context)modulePageLayout.context, actionitem);
            return;
        }
        catch(Exception exception)
        {
            // Any failure, including a null searchUrl, is only printed, so the click does nothing.
            exception.printStackTrace();
        }
    }

    final ModulePageLayout modulePageLayout;
    final ModulePageLayout$Search val$search;
    final ModuleStyle val$moduleStyle;

    ModulePageLayout$4( ModulePageLayout modulepagelayout,  ModulePageLayout$Search search,  ModuleStyle modulestyle)
    {
        super();
        modulePageLayout = modulepagelayout;
        val$search = search;
        val$moduleStyle = modulestyle;
    }
}
