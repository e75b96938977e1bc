/*
 * Parses a pay answer into its status object plus the order info and verify key strings; throws
 * JSONException when the text is not a JSON object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** PayGet answer: {"status":S,"orderInfo","verifyKey"}. */
public class PayResponse
{
	public ActionMenu status;
	public String orderInfo;
	public String verifyKey;

	public PayResponse(String json) throws JSONException
	{
		JSONObject o = new JSONObject(json);
		status = new ActionMenu(o.optJSONObject("status"));
		orderInfo = AppHelper.str(o, "orderInfo");
		verifyKey = AppHelper.str(o, "verifyKey");
	}
}
