/*
 * Handles the logout or login row on the user info screen by opening one of two dialogs. When a
 * login string is present, it asks the user to confirm logout. Otherwise it offers login,
 * registration or cancel, each handled by its own listener that reaches the activity through
 * owner.
 */
package unnamed;

import android.app.AlertDialog.Builder;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.UserInfoActivity;

final class LogoutClickListener implements OnClickListener {
    final UserInfoView owner;
    private String loginStr;

    LogoutClickListener(UserInfoView userInfoView, UserInfoActivity userInfoActivity, String loginStr) {
        owner = userInfoView;
        this.loginStr = loginStr;
    }

    public final void onClick(View v) {
        // loginStr is the value read when UserInfoView was built and is not read again here, so
        // the dialog follows the login state at construction time.
        if(!loginStr.equals("")) {
               (new Builder(owner.activity)).setIcon(R.drawable.dialogicon).setTitle(R.string.app_name).setMessage(R.string.already_logined).setPositiveButton(R.string.alert_dialog_yes, new LogoutConfirmListener(this)).setNegativeButton(R.string.alert_dialog_no, new LogoutCancelListener(this)).show();
        } else {
                new Builder(owner.activity).setIcon(R.drawable.dialogicon).setTitle(R.string.app_name).setMessage(owner.activity.getString(R.string.alert_dialog_reglog)).setPositiveButton(R.string.alert_dialog_nav_login, new LoginNavListener(this)).setNeutralButton(R.string.alert_dialog_nav_reg, new RegNavListener(this)).setNegativeButton(R.string.alert_dialog_cancel, new RegLoginCancelListener(this)).show();
        }
    }
}
