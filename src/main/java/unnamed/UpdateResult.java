/*
 * Parses the update answer in one step. Malformed JSON throws JSONException from the constructor,
 * while a missing status object reaches ActionMenu as null, because optJSONObject returns null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Update answer: {"status":S,"minVersion","updateNote","updateUrl"}. */
public class UpdateResult
{
	public ActionMenu status;
	public String minVersion;
	public String updateNote;
	public String updateUrl;

	public UpdateResult(String json) throws JSONException
	{
		JSONObject o = new JSONObject(json);
		status = new ActionMenu(o.optJSONObject("status"));
		minVersion = AppHelper.str(o, "minVersion");
		updateNote = AppHelper.str(o, "updateNote");
		updateUrl = AppHelper.str(o, "updateUrl");
	}
}
