/*
 * Shows an exit prompt on the shake activity with one confirm button handled by
 * ExitPromptConfirmListener. Any exception raised while building or showing the dialog is printed
 * and swallowed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client904434.CShakeActivity;
import cn.ralrotra.client904434.R;

public final class ExitPromptTask implements Runnable {
	final CShakeActivity activity;

	public ExitPromptTask(CShakeActivity activity) {
		this.activity = activity;
	}

	public final void run()
	{
		try{
			new AlertDialog.Builder(activity)
					.setIcon(R.drawable.live_exp_lab)
					.setTitle(R.string.shake_title)
					.setMessage(R.string.shake_exit_msg)
					.setNegativeButton(R.string.shake_exit_confirm, new ExitPromptConfirmListener(this))
					.show();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
