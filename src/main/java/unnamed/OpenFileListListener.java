/*
 * On click, starts FileListActivity for a result with request code 3, so the activity's result
 * handler must check code 3 to receive what the list returns.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client904434.ActionActivity;
import cn.ralrotra.client904434.FileListActivity;

//打开文件管理==选择文件

public final class OpenFileListListener implements View.OnClickListener {
    
	public OpenFileListListener(ActionActivity activity)
	{ this.activity = activity;}
	 
	private ActionActivity activity;
		 
	public final void onClick(View view){
		Intent intent = new Intent(view.getContext(), FileListActivity.class);
		activity.startActivityForResult(intent, 3);
	}

}
