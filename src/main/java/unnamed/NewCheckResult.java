/*
 * Parses the new-content check answer: a status object plus last id, new count, content, zhuiType
 * and zhuiId. Missing numbers read as 0, and the constructor throws JSONException when the text is
 * not a JSON object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** NewCheck answer: {"status":S,"lastId":"12","newCount","content","zhuiType","zhuiId"}. */
public class NewCheckResult
{
	public ActionMenu status;
	public String lastId;
	public int newCount;
	public String content;
	public int zhuiType;
	public int zhuiId;

	public NewCheckResult(String json) throws JSONException
	{
		JSONObject o = new JSONObject(json);
		status = new ActionMenu(o.optJSONObject("status"));
		lastId = AppHelper.str(o, "lastId");
		newCount = o.optInt("newCount");
		content = AppHelper.str(o, "content");
		zhuiType = o.optInt("zhuiType");
		zhuiId = o.optInt("zhuiId");
	}
}
