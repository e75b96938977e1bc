/*
 * Sends the login request on a background thread, with the credentials URL-encoded into the query
 * string, and parses the reply. On success it keeps the returned login string, saves it and the
 * username, sets RESULT_OK and closes the login activity. A server error or any exception is
 * instead posted to the activity's handler as an error runnable, so the message is shown from that
 * handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client904434.LoginActivity;

import java.net.URLEncoder;

final class LoginRequestRunnable implements Runnable
{
    LoginRequestRunnable(LoginButtonClickListener owner, String username, String password)
    {
        this.owner = owner;
        this.username = username;
        this.password = password;
    }

    final LoginButtonClickListener owner;
    private String username, password;

    @Override
    public final void run()
    {
        try
        {
            ApiResult result;
            LoginActivity act = owner.owner.activity;

            // Each credential is URL-encoded before it is added; e.g. a username of "a b" becomes
            // u=a+b in the query.
            String url = AppConfig.getServerUrl(act, "") + "/passport/UserLogin." + AppConfig.pageExt + "?"
                    + "u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password)
                    + AppConfig.getCommonParams(act);
            result = new ApiResult(HttpClient.post(act, url));
            if(result.status.success == true) // 返回成功
            {
                // The login string is kept in AppConfig for the running process and also written
                // to the "login" preferences below.
                AppConfig.loginStr = result.loginStr;

                // 将服务器通信字符串保存到应用设置中
                SharedPreferences appSetting = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = appSetting.edit();
                editor.putString("loginstr", result.loginStr);
                editor.putString("username", username);
                // The password entry is overwritten with an empty value, so only the username and
                // the login string are kept.
                editor.putString("password", "");
                editor.commit();

                // The result code lets the activity that opened the login screen tell a completed
                // login from a plain back press.
                owner.owner.activity.setResult(Activity.RESULT_OK);
                owner.owner.activity.finish(); // 关闭登录页面
            }
            else  // 服务器返回错误代码
            {
            	LoginActivity.getHandler(owner.owner.activity).post(new LoginErrorRunnable(this, result));
            }
        }
        catch(Exception ex)
        {
        	LoginActivity.getHandler(owner.owner.activity).post(new LoginExceptionRunnable(this, ex));
        }
    }
}
