/*
 * Dialog button that opens LoginActivity from the startup task's activity, reached through the
 * NoRegRunnable, for a result under request code 1.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client904434.LoginActivity;

//打开登录界面

final class OpenLoginListener implements DialogInterface.OnClickListener
{ 
	OpenLoginListener(NoRegRunnable parent)
	{ 
		this.parent = parent;
	} 

	private NoRegRunnable parent;
	
	public final void onClick(DialogInterface dialog, int which)
	{ 
		Intent intent = new Intent();
		intent.setClass(parent.task.activity, LoginActivity.class);
		parent.task.activity.startActivityForResult(intent, 1);
	} 

	
}
