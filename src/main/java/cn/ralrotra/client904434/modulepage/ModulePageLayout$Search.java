package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client904434.R;

                        	/**
                        	 * Search box module; its button handler builds the query from the text
                        	 * field.
                        	 */
                        	class ModulePageLayout$Search extends LinearLayout {
    final ModulePageLayout modulePageLayout;
    EditText text;
    TextView button;


    public ModulePageLayout$Search (ModulePageLayout modulepagelayout, Context context) {
        super(context);
        modulePageLayout = modulepagelayout;
        inflate(context, R.layout.modulelayout_search, this) ;
        text = (EditText) findViewById(R.id.searchTextEdit);
        button = (TextView) findViewById(R.id.searchTextButton);
    }


}
