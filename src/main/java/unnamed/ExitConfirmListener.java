/*
 * On the confirm button, sets RESULT_OK, calls closeAll on the application instance, then ends the
 * process with System.exit(0).
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client904434.MyApplication;
import cn.ralrotra.client904434.main;

//退出
public final class ExitConfirmListener implements DialogInterface.OnClickListener {
	public ExitConfirmListener(main activity) {
		this.activity = activity;
	}

	private main activity;

	public final void onClick(DialogInterface dialog, int which) {
		activity.setResult(main.RESULT_OK);
		//清理并退出 
		MyApplication.instance.closeAll();
		System.exit(0);
	}
}
