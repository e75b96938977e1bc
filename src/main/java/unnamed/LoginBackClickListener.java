/*
 * Back button handler for the login screen that closes the activity of the owning layout; the
 * activity argument is not stored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.LoginActivity;

final class LoginBackClickListener implements View.OnClickListener
{
    LoginBackClickListener(LoginLayout l, LoginActivity act)
    {
        owner = l;
    }

    private LoginLayout owner;

    @Override
    public final void onClick(View v)
    {
        owner.activity.finish();
    }
}
