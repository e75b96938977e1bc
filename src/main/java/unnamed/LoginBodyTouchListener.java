/*
 * Any touch on the login body hides the activity's menu bar, and the handler returns false so the
 * touch still reaches other handlers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.LoginActivity;

final class LoginBodyTouchListener implements View.OnTouchListener
{
    LoginBodyTouchListener(LoginLayout l, LoginActivity act)
    {
        owner = l;
    }

    private LoginLayout owner;

    @Override
    public final boolean onTouch(View v, MotionEvent ev)
    {
        owner.activity.menuBar.hide();
        return false;
    }
}
