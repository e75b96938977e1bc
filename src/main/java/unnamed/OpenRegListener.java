/*
 * Dialog button that opens RegActivity for a result under request code 1, the same code the login
 * button uses, so the request code alone does not show which screen returned.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client904434.RegActivity;

final class OpenRegListener implements DialogInterface.OnClickListener
{ 
	OpenRegListener(NoRegRunnable parent)
	{ 
		this.parent = parent;
	} 

	private NoRegRunnable parent;
	
	public final void onClick(DialogInterface dialog, int which)
	{ 
		Intent intent = new Intent();
		intent.setClass(parent.task.activity, RegActivity.class);
		parent.task.activity.startActivityForResult(intent, 1);
	} 

	
}
