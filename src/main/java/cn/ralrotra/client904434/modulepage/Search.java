/*
 * Inflates the search layout and exposes its EditText and a TextView held as the button in
 * package-visible fields; input handling and clicks are left to code holding these fields.
 */
package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client904434.R;

class Search extends LinearLayout {
    final ModulePageLayout modulePageLayout;
    EditText text;
    TextView button;


    public Search(ModulePageLayout modulePageLayout, Context context) {
        super(context);
        this.modulePageLayout = modulePageLayout;
        inflate(context, R.layout.modulelayout_search, this) ;
        text = (EditText) findViewById(R.id.searchTextEdit);
        button = (TextView) findViewById(R.id.searchTextButton);
    }


}
