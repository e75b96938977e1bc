/*
 * Runs the password change off the UI thread. It reads both fields, builds a URL with the encoded
 * passwords and the common parameters, posts it, and parses the reply. The reply's message goes to
 * the activity's handler, and on success the saved login password is blanked and the activity
 * finishes. Any exception is posted to the handler instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client904434.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordSubmitTask implements Runnable {
	final PasswordSubmitListener parent;

	PasswordSubmitTask(PasswordSubmitListener parent) {
		this.parent = parent;
	}

	public final void run()
	{
		try {
			String oldPassword = this.parent.oldPasswordField.getText().toString();
			String newPassword = this.parent.newPasswordField.getText().toString();
			ChangePasswordActivity activity = this.parent.owner.host;
			StringBuilder url = new StringBuilder();
			url.append(AppConfig.getServerUrl(activity, ""));
			url.append("/passport/UserPswEdit.");
			url.append(AppConfig.pageExt);
			url.append("?OldPassWord=");
			// The one-argument encode uses the platform's default charset.
			url.append(URLEncoder.encode(oldPassword));
			url.append("&NewPassWord=");
			url.append(URLEncoder.encode(newPassword));
			url.append(AppConfig.getCommonParams(activity));
			PasswordChangeResponse response = new PasswordChangeResponse(HttpClient.post(activity, url.toString()));
			String message = response.result.message;
			ChangePasswordActivity.getHandler(this.parent.owner.host).post(new PasswordResultPoster(this, message));
			if (response.result.success) {
				SharedPreferences.Editor editor = this.parent.owner.host.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("password", "");
				editor.commit();
				this.parent.owner.host.finish();
			}
		} catch (Exception exception) {
			ChangePasswordActivity.getHandler(this.parent.owner.host).post(new PasswordErrorPoster(this, exception));
		}
	}
}
