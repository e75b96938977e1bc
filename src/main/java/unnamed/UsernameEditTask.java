/*
 * Worker task that sends the password and the new name to the UserNameEdit endpoint and posts the
 * server's message to the UI handler. On success it stores the new login string in
 * AppConfig.loginStr and saves it with the name in the "login" preferences, then finishes the
 * activity. Exceptions are posted as UsernameEditErrorTask.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client904434.ChangeUsernameActivity;

import java.net.URLEncoder;

final class UsernameEditTask implements Runnable
{
	final UsernameSubmitListener listener;
	
	UsernameEditTask(UsernameSubmitListener listener)
	{
		this.listener = listener;
	}
	public final void run()
	{
		try
		{
			String password = listener.passwordField.getText().toString();
			String newName = listener.newNameField.getText().toString();
			ChangeUsernameActivity activity = listener.view.activity;
			// Both values are URL-encoded so that characters such as & or spaces do not break the
			// query string.
			String url = AppConfig.getServerUrl(activity, "") + "/passport/UserNameEdit."
					+ AppConfig.pageExt + "?PassWord=" + URLEncoder.encode(password)
					+ "&NewUserName=" + URLEncoder.encode(newName)
					+ AppConfig.getCommonParams(activity);
			ApiResult result = new ApiResult(HttpClient.post(activity, url));
			String errMsg = result.status.message;
			ChangeUsernameActivity.getHandler(listener.view.activity).post(new UsernameEditMessageTask (this, errMsg));
			// Stored login data changes only after a successful status; a failure leaves it as it
			// was.
			if (result.status.success)
			{
				AppConfig.loginStr = result.loginStr;
				SharedPreferences prefs = listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("loginstr", result.loginStr);
				editor.putString("username", newName);
				editor.commit();
				listener.view.activity.finish();
			}
		}
		catch (Exception err)
		{
			ChangeUsernameActivity.getHandler(listener.view.activity).post(new UsernameEditErrorTask (this, err));
		}
	}
	
}
