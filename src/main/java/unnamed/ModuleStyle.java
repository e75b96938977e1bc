/*
 * Parses a module's look from a JSON string and throws JSONException when the text is not an
 * object. Absent integer keys read as 0, hideText as false.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Look of one module (see ModulePageLayout and its module views for the meanings). */
public class ModuleStyle
{
	public int columns, layoutType, bgStyle, imageSize, lineStyle, textAlign, textColor, highlightTextColor;
	public boolean hideText;
	public String searchUrl;

	public ModuleStyle(String json) throws JSONException
	{
		JSONObject o = new JSONObject(json);
		columns = o.optInt("columns");
		layoutType = o.optInt("layoutType");
		bgStyle = o.optInt("bgStyle");
		imageSize = o.optInt("imageSize");
		lineStyle = o.optInt("lineStyle");
		textAlign = o.optInt("textAlign");
		// The two colours are ARGB, and when the key is missing they default to opaque values
		// instead of 0, which would be fully transparent.
		textColor = o.optInt("textColor", 0xFF333333);
		highlightTextColor = o.optInt("highlightTextColor", 0xFFD03030);
		hideText = o.optBoolean("hideText");
		searchUrl = AppHelper.str(o, "searchUrl");
	}
}
