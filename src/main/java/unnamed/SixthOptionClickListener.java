/*
 * On a click, shows a confirm dialog on the adapter's activity. Only the yes button acts, through
 * OptionExitListener, which receives this listener so it can reach the adapter; the no button just
 * closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client904434.R;

// Option 6: leave the app after a confirm.
final class SixthOptionClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	SixthOptionClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.dialogicon).setTitle(R.string.app_name)
				.setMessage(R.string.exit_confirm).setPositiveButton(R.string.alert_dialog_yes, new OptionExitListener(this))
				.setNegativeButton(R.string.alert_dialog_no, null).show();
	}
}
