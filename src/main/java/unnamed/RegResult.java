/*
 * Parses an auto-registration answer: the result status plus the login string, user name and
 * password it returns. Throws JSONException when the text is not a JSON object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Auto-registration answer: {"result":S,"loginStr","userName","password"}. */
public class RegResult
{
	public ActionMenu result;
	public String loginStr;
	public String userName;
	public String password;

	public RegResult(String json) throws JSONException
	{
		JSONObject o = new JSONObject(json);
		result = new ActionMenu(o.optJSONObject("result"));
		loginStr = AppHelper.str(o, "loginStr");
		userName = AppHelper.str(o, "userName");
		password = AppHelper.str(o, "password");
	}
}
