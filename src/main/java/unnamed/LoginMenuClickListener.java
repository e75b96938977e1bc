/*
 * Menu button handler for the login screen that toggles the activity's menu bar on each click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.LoginActivity;

final class LoginMenuClickListener implements View.OnClickListener
{
    LoginMenuClickListener(LoginLayout l, LoginActivity act)
    {
        owner = l;
    }

    private LoginLayout owner;

    @Override
    public final void onClick(View v)
    {
        owner.activity.menuBar.toggle();
    }
}
