/*
 * Shows the update offer on the options screen. The dialog's message is updateText. Its download
 * button hands this runnable to UpdateDownloadListener, and its cancel button only closes the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client904434.OptionListActivity;
import cn.ralrotra.client904434.R;

final class UpdatePromptRunnable implements Runnable {
	final UpdateCheckRunnable owner;
	private String updateText;
	/**
	 * Read by UpdateDownloadListener when download is pressed.
	 */
	final String updateUrl;

	UpdatePromptRunnable(UpdateCheckRunnable owner, String updateText, String updateUrl) {
		this.owner = owner;
		this.updateText = updateText;
		this.updateUrl = updateUrl;
	}

	public final void run() {
		OptionListActivity act = owner.owner.adapter.activity;
		new AlertDialog.Builder(act).setIcon(R.drawable.dialogicon).setTitle(R.string.option_update)
				.setMessage(updateText).setPositiveButton(R.string.update_download, new UpdateDownloadListener(this))
				.setNegativeButton(R.string.alert_dialog_cancel, null).show();
	}
}
