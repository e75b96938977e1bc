package unnamed;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.ralrotra.client904434.RegActivity;

import java.net.URLEncoder;

/**
 * Sends the registration request and, on success, stores the login and closes with result -1.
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
			String userNameEncode = this.userName;
			String passwordEncode = this.password;
			String phoneEncode = this.phone;
			String emailEncode = this.email;
			String url = AppConfig.getServerUrl(regActivity, "");
			// Name and password are always sent; the phone and email parameters are added only
			// when filled in.
			url = url + "/passport/UserReg." + AppConfig.pageExt + "?UserName="
					+ URLEncoder.encode(userNameEncode) + "&PassWord="
					+ URLEncoder.encode(passwordEncode) + AppConfig.getCommonParams(regActivity);
			if (phoneEncode != null && !phoneEncode.equals("")) {
				url = url + "&UserPhone=" + URLEncoder.encode(phoneEncode);
			}

			if (emailEncode != null && !emailEncode.equals("")) {
				url = url + "&UserEmail=" + URLEncoder.encode(emailEncode);
			}

			// This blocks on the network, so it must stay off the UI thread.
			String response = HttpClient.post(regActivity, url);
			ApiResult result = new ApiResult(response);
			if (result.status.success) {
				// The returned login string is kept in memory and in the login preferences.
				AppConfig.loginStr = result.loginStr;

				SharedPreferences prefs = this.owner.owner.activity
						.getSharedPreferences("login", 0);
				Editor editor = prefs.edit();
				
				editor.putString("loginstr", result.loginStr);
				editor.putString("username", this.userName);
				// The password is stored empty, so the profile screen shows it as unknown.
				editor.putString("password", "");
				editor.commit();
				this.owner.owner.activity.setResult(-1);
				this.owner.owner.activity.finish();
			} else {
				regActivity.runOnUiThread(new RegErrorRunnable(this, regActivity, result.status.message));
			}

		} catch (Exception e) {
			e.printStackTrace();
			this.owner.owner.activity.runOnUiThread(new RegErrorRunnable(this, this.owner.owner.activity, ""));
		}
	}
}
