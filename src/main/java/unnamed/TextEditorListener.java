/*
 * Editor-action listener that ignores its activity argument and returns false, so the text view's
 * default handling runs for every action.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client904434.ActionActivity;

public final class TextEditorListener implements TextView.OnEditorActionListener {

	public TextEditorListener(ActionActivity activity){
	}


	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		return false;
	}

}
