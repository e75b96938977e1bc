/*
 * Builds an account dialog from the "login" preferences. An empty login string shows the
 * not-logged-in text; otherwise the dialog shows the stored username after a full-width colon. The
 * positive button hands off to ManageAccountDialogClickListener, which receives this listener; the
 * negative button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import cn.ralrotra.client904434.OptionListActivity;
import cn.ralrotra.client904434.R;

// Option 5: shows who is logged in and offers the account menu.
final class AccountPromptClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	AccountPromptClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		OptionListActivity act = adapter.activity;
		SharedPreferences prefs = act.getSharedPreferences("login", Context.MODE_PRIVATE);
		new AlertDialog.Builder(act).setIcon(R.drawable.dialogicon).setTitle(R.string.account_title)
				.setMessage(prefs.getString("loginstr", "").equals("") ? act.getString(R.string.account_not_logged_in)
						: act.getString(R.string.username) + "：" + prefs.getString("username", ""))
				.setPositiveButton(R.string.account_title, new ManageAccountDialogClickListener(this))
				.setNegativeButton(R.string.alert_dialog_cancel, null).show();
	}
}
