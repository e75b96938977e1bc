/*
 * Parses a password change answer, keeping only the "result" status object; throws JSONException
 * when the text is not a JSON object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Password change answer: {"result":S}. */
public class PasswordChangeResponse
{
	public ActionMenu result;

	public PasswordChangeResponse(String json) throws JSONException
	{
		result = new ActionMenu(new JSONObject(json).optJSONObject("result"));
	}
}
