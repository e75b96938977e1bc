/*
 * Registers a new account in the background and, on success, saves the returned login string, user
 * name and password on the UI thread. doInBackground builds the registration request, parses the
 * reply into a RegResult and stores the success flag and server message in fields. onPostExecute
 * reads those fields instead of its argument, and AsyncTask runs it only after doInBackground
 * finishes. After saving to the "login" preferences it marks the app as logged in and loads the
 * logged-in content.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.main;

//自动注册线程
//通过网络取得登录串

public final class AutoRegisterTask extends AsyncTask
{ 
	private Context context;
	private RegResult regResult; 
	/**
	 * Stays false when the request or the parsing throws, so onPostExecute then only calls the
	 * superclass.
	 */
	private boolean success=false;
	private String message;
	
	public AutoRegisterTask(Context context)
	{ 
		this.context=context;
	} 

	
	@Override
	protected Object doInBackground(Object... params)
	{ 
		try
		{
			// The device name resource and the common parameters go into the query string, and
			// RegResult parses the server reply.
			String url=AppConfig.getServerUrl(context,"")+"/passport/UserRegAuto."+AppConfig.pageExt+"?DevName="+context.getString(R.string.dev_name )+AppConfig.getCommonParams(context);
			regResult=new RegResult(HttpClient.request(context, url,0, false, true));
			success=regResult.result.success;
			message=regResult.result.message;
		} catch (Exception e)
		{// 自动注册失败
			e.printStackTrace();
		}
		// The returned flag is ignored by onPostExecute, which checks the success field instead.
		return success;
		
	} 

	
	@Override
	protected void onPostExecute(Object result)
	{ 
		if (success)
		{
			AppConfig.loginStr=regResult.loginStr;
			final String newpassword=regResult.password;
			// The dialog showing the new credentials appears only when the auto_reg string
			// resource is empty.
			if(context.getString(R.string.auto_reg).equals(""))
			{
				new AlertDialog.Builder(context).setIcon(R.drawable.icon_warning).setTitle(message).setMessage(context.getString(R.string.reg_sucess)+"：\n\n"+context.getString(R.string.reg_username)+"："+ regResult.userName+context.getString(R.string.reg_password)+"："+newpassword+"\n\n"+context.getString(R.string.please_keep_userinfo)).show();
			}
			SharedPreferences preferences=context.getSharedPreferences("login", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor=preferences.edit();
			editor.putString("loginstr", regResult.loginStr);
			editor.putString("username", regResult.userName);
			editor.putString("password", newpassword);
			editor.commit();
			main.loggedIn=true;
			AppHelper.log("reg success");
			main.loadLoginContent(context);
		}
		super.onPostExecute(result);
	} 

  }
