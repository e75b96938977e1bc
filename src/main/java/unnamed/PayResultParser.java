/*
 * Splits the billing service's result text once in the constructor; verify then checks the stored
 * parts against a key. Fields stay empty when their markers are missing.
 */
package unnamed;

import java.security.MessageDigest;

// Reads "resultStatus={code};memo={..};result={content&sign="md5"}" from the billing service.
public final class PayResultParser {
	private String status = "", content = "", sign = "";

	public PayResultParser(String resultInfo) {
		int i = resultInfo.indexOf("resultStatus={");
		if (i >= 0)
			status = resultInfo.substring(i + 14, resultInfo.indexOf('}', i));
		i = resultInfo.indexOf("result={");
		// The offset 8 skips "result={" and the end is the last closing brace, so
		// result={a=1&sign="ab"} gives a=1&sign="ab".
		String result = i < 0 ? "" : resultInfo.substring(i + 8, resultInfo.lastIndexOf('}'));
		i = result.indexOf("&sign=\"");
		if (i >= 0) {
			content = result.substring(0, i);
			// Continuing that example, content is a=1 and the 7 characters of &sign=" are skipped,
			// leaving sign as ab once the quotes are stripped.
			sign = result.substring(i + 7).replace("\"", "");
		}
	}

	// 1 = failed: a paid answer must carry its content signed as MD5(content + verifyKey).
	public int verify(String verifyKey) {
		if (sign.equals(""))
			return status.equals("9000") ? 1 : 0;
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest((content + verifyKey).getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (int j = 0; j < digest.length; j++)
				hex.append(String.format("%02x", digest[j] & 0xff));
			// Hex digests and sign are compared ignoring case, and any digest or encoding
			// exception counts as failed.
			return hex.toString().equalsIgnoreCase(sign) ? 0 : 1;
		} catch (Exception e) {
			return 1;
		}
	}
}
