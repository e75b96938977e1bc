/*
 * Dialog button handler, reached through LogoutClickListener and its UserInfoView, that starts
 * LoginActivity and finishes the user info activity so that back does not return to it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client904434.LoginActivity;

final class LoginNavListener implements DialogInterface.OnClickListener {
    private LogoutClickListener owner;

    LoginNavListener(LogoutClickListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(owner.owner.activity, LoginActivity.class);
        owner.owner.activity.startActivity(intent);
        owner.owner.activity.finish();
	}
}
