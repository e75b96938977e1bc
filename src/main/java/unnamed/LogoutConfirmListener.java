/*
 * Logs the user out after confirmation. It clears the in-memory login string and the stored login
 * string, user name and password, sets result code 1 on the user info activity, resets TSID and
 * haveSend, and then finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    private LogoutClickListener owner;
    LogoutConfirmListener(LogoutClickListener clickListener) {
        owner = clickListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        AppConfig.loginStr = "";
        SharedPreferences loginPrefs = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        Editor editor = loginPrefs.edit();
        editor.putString("loginstr", "");
        editor.putString("username", "");
        editor.putString("password", "");
        editor.commit();
        // Result code 1 equals Activity.RESULT_FIRST_USER, so the caller sees a custom result
        // rather than RESULT_OK (-1).
        owner.owner.activity.setResult(1);
        SharedPreferences pref = owner.owner.activity.getBaseContext().getSharedPreferences(
				"cn.ralrotra.client904434_preferences", Context.MODE_PRIVATE);
        final PrefsHelper helper = new PrefsHelper(pref);
        helper.putString("TSID", "");
        helper.putBoolean("haveSend",false);
        owner.owner.activity.finish();
    }
}
