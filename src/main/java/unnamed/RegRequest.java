/*
 * Runs on the worker thread that RegSubmitListener starts. It builds a registration URL from the
 * server address, the encoded user name and password, the common parameters and the optional phone
 * and email. It then posts that URL and parses the reply with ApiResult. Rejections and exceptions
 * go back to the UI thread as RegErrorRunnable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.ralrotra.client904434.RegActivity;

import java.net.URLEncoder;

/**
 * Sends the registration request and, on success, stores the login and closes with RESULT_OK.
 */
final class RegRequest implements Runnable {
	private RegSubmitListener owner;
	private String userName;
	private String password;
	private String phone;
	private String email;

	RegRequest(RegSubmitListener submitListener, String userName, String password,
			String phone, String email) {
		this.owner = submitListener;
		this.userName = userName;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}

	public final void run() {
		try {
			RegActivity regActivity = this.owner.owner.activity;
			String url = AppConfig.getServerUrl(regActivity, "");
			// URLEncoder.encode escapes each value for the query, so the user name "a b&c" becomes
			// "a+b%26c".
			url = url + "/passport/UserReg." + AppConfig.pageExt + "?UserName="
					+ URLEncoder.encode(this.userName) + "&PassWord="
					+ URLEncoder.encode(this.password) + AppConfig.getCommonParams(regActivity);
			// Phone and email are added only when non-empty, because RegSubmitListener passes
			// trimmed text that may be "".
			if (this.phone != null && !this.phone.equals("")) {
				url = url + "&UserPhone=" + URLEncoder.encode(this.phone);
			}

			if (this.email != null && !this.email.equals("")) {
				url = url + "&UserEmail=" + URLEncoder.encode(this.email);
			}

			String response = HttpClient.post(regActivity, url);
			ApiResult result = new ApiResult(response);
			if (result.status.success) {
				AppConfig.loginStr = result.loginStr;

				SharedPreferences prefs = this.owner.owner.activity
						.getSharedPreferences("login", Context.MODE_PRIVATE);
				Editor editor = prefs.edit();
				
				editor.putString("loginstr", result.loginStr);
				editor.putString("username", this.userName);
				// Only the user name and login string are kept; the password entry is stored as
				// "", which UserInfoView shows as its unknown text.
				editor.putString("password", "");
				editor.commit();
				this.owner.owner.activity.setResult(Activity.RESULT_OK);
				this.owner.owner.activity.finish();
			} else {
				regActivity.runOnUiThread(new RegErrorRunnable(this, regActivity, result.status.message));
			}

		} catch (Exception e) {
			e.printStackTrace();
			// An exception brings no server message, so the error runnable gets "".
			this.owner.owner.activity.runOnUiThread(new RegErrorRunnable(this, this.owner.owner.activity, ""));
		}
	}
}
