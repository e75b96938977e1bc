/*
 * Builds a one-button dialog from the options activity's string and drawable resources.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client904434.OptionListActivity;
import cn.ralrotra.client904434.R;

// Option 4: about the app (name and version).
final class FourthOptionClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	FourthOptionClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		OptionListActivity act = adapter.activity;
		// The message joins the version label and the version string with a full-width colon. The
		// OK button has a null listener, so it only dismisses the dialog.
		new AlertDialog.Builder(act).setIcon(R.drawable.dialogicon).setTitle(R.string.app_name)
				.setMessage(act.getString(R.string.update_current_version) + "：" + act.getString(R.string.app_version))
				.setPositiveButton(R.string.alert_ok, null).show();
	}
}
