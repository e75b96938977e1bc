package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Password change answer: {"result":S}. */
public class HttpConnectionResponse
{
	public ActionMenu result;

	public HttpConnectionResponse(String json) throws JSONException
	{
		result = new ActionMenu(new JSONObject(json).optJSONObject("result"));
	}
}
