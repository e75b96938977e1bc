/*
 * Parses an account reply. A malformed string throws JSONException; a missing status object is
 * passed to ActionMenu as null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Account answer: {"status":S,"loginStr":""}. */
public class ApiResult
{
	public ActionMenu status;
	public String loginStr;

	public ApiResult(String json) throws JSONException
	{
		JSONObject o = new JSONObject(json);
		status = new ActionMenu(o.optJSONObject("status"));
		loginStr = AppHelper.str(o, "loginStr");
	}
}
