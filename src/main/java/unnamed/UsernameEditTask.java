package unnamed;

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
			String password = (String) listener.passwordField.getText().toString();
			String newName = (String) listener.newNameField.getText().toString();
			ChangeUsernameActivity thiss = (ChangeUsernameActivity) listener.view.activity;
			String url = AppConfig.getServerUrl(thiss, "") + "/passport/UserNameEdit."
					+ AppConfig.pageExt + "?PassWord=" + URLEncoder.encode(password)
					+ "&NewUserName=" + URLEncoder.encode(newName)
					+ AppConfig.getCommonParams(thiss);
			ApiResult result = new ApiResult(HttpClient.post(thiss, url));
			String errMsg = result.status.message;
			ChangeUsernameActivity.getHandler((ChangeUsernameActivity) listener.view.activity).post(new UsernameEditMessageTask (this, errMsg));
			if (result.status.success)
			{
				AppConfig.loginStr = result.loginStr;
				SharedPreferences prefs = listener.view.activity.getSharedPreferences("login", 0);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("loginstr", result.loginStr);
				editor.putString("username", newName);
				editor.commit();
				listener.view.activity.finish();
			}
		}
		catch (Exception err)
		{
			ChangeUsernameActivity.getHandler((ChangeUsernameActivity) listener.view.activity).post(new UsernameEditErrorTask (this, err));
		}
	}
	
}
