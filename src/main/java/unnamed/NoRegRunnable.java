package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client904434.R;

/**
 * No login yet and no auto-register: asks to log in or register (both return by request code 1).
 */
final class NoRegRunnable implements Runnable {
	NoRegRunnable(StartupTask task) {
		this.task = task;
	}

	final StartupTask task;

	/**
	 * Must run on the UI thread, since it shows a dialog; cancel passes null, so it only closes
	 * it.
	 */
	public final void run() {
		new AlertDialog.Builder(task.activity).setIcon(R.drawable.dialogicon).setTitle(R.string.app_name)
				.setMessage(R.string.alert_dialog_reglog)
				.setPositiveButton(R.string.alert_dialog_nav_login, new OpenLoginListener(this))
				.setNeutralButton(R.string.alert_dialog_nav_reg, new OpenRegListener(this))
				.setNegativeButton(R.string.alert_dialog_cancel, null).show();
	}
}
