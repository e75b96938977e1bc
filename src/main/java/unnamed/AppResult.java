/*
 * Parses an ActionInfo reply into its one action; a malformed body throws JSONException from the
 * constructor.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** ActionInfo answer: {"item":ActionItem|null}. */
public class AppResult
{
	public ActionItem item;

	public AppResult(String json) throws JSONException
	{
		JSONObject o = new JSONObject(json).optJSONObject("item");
		item = o == null ? null : new ActionItem(o);
	}
}
