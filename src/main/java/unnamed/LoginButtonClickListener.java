/*
 * Reads and trims the account and password fields when the login button is clicked, and starts a
 * new background thread that runs LoginRequestRunnable with them.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client904434.LoginActivity;

final class LoginButtonClickListener implements View.OnClickListener
{
    LoginButtonClickListener(LoginLayout l, LoginActivity act, EditText accountText, EditText passwordText)
    {
        owner = l;
        accountInput = accountText;
        passwordInput = passwordText;
    }

    /**
     * Package-visible so that the request runnable can reach the layout and, through it, the login
     * activity.
     */
    final LoginLayout owner;
    private EditText accountInput, passwordInput;

    @Override
    public final void onClick(View v)
    {
        String username;
        String password;

        // 获取输入
        username = accountInput.getText().toString().trim();
        password = passwordInput.getText().toString().trim();

        // If either field is blank after trimming, the click is ignored and no request or message
        // is produced.
        if(username != null && password != null && !(username.equals("")) && !(password.equals("")))
        {
            // 开启线程
            new Thread(new LoginRequestRunnable(this, username, password)).start();
        }
    }
}
