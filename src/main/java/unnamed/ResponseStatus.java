package unnamed;

import org.json.JSONObject;

/** Status part of a server answer: {"success":true,"message":""}. */
public class ResponseStatus
{
	public boolean success;
	public String message;

	public ResponseStatus(JSONObject o)
	{
		if (o == null) o = new JSONObject();
		// A null status object reads as success false.
		success = o.optBoolean("success", false);
		message = AppHelper.str(o, "message");
	}
}
