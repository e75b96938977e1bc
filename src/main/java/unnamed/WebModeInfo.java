package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** Whole-app web mode: mode 1 HtmlModeActivity on url, 2 PhoneGap on the asset url. */
public class WebModeInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	public int mode;
	public String url;

	public WebModeInfo(JSONObject o)
	{
		// optInt gives 0 when "mode" is missing or not a number, so neither web mode.
		mode = o.optInt("mode");
		url = AppHelper.str(o, "url");
	}
}
