// Stands in for a billing SDK, which is not rebuilt here: it answers unpaid unless a test sets it paid.
package billing;

import android.app.Activity;

public final class BillingService {
	private static final String UNPAID = "resultStatus={6001};memo={用户中途取消};result={}";
	private static volatile String answer = UNPAID;

	// Tests only: content + "&sign=\"" + MD5(content + verifyKey) + "\"" answers paid; null unpaid again.
	public static void setPaid(String signedResult) {
		answer = signedResult == null ? UNPAID : "resultStatus={9000};memo={};result={" + signedResult + "}";
	}

	// Like the SDK call it stands for: blocks, then returns the result string.
	public static String pay(Activity activity, String orderInfo) {
		return answer;
	}
}
