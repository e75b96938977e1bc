/*
 * Dialog button handler that only sets the activity result to RESULT_CANCELED and does not finish
 * the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client904434.main;

//退出
public final class CancelExitListener implements DialogInterface.OnClickListener {


	public CancelExitListener(main activity)
	{ this.activity = activity;}

	private main activity;

	public final void onClick(DialogInterface dialog, int which)
	{
		activity.setResult(main.RESULT_CANCELED);
	}

}
