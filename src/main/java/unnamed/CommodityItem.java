/*
 * Reads one similar-item entry of a commodity page, each field defaulting to "".
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A similar item on a commodity page; url opens in the browser. */
public class CommodityItem
{
	public String imageUrl;
	public String name;
	public String url;

	public CommodityItem(JSONObject o)
	{
		imageUrl = AppHelper.str(o, "imageUrl");
		name = AppHelper.str(o, "name");
		url = AppHelper.str(o, "url");
	}

	static ArrayList<CommodityItem> list(JSONArray a)
	{
		ArrayList<CommodityItem> l = new ArrayList<CommodityItem>();
		// Entries that are not objects are skipped, and a null array gives an empty list, so
		// callers never get null.
		for (int i = 0; a != null && i < a.length(); i++)
			if (a.optJSONObject(i) != null) l.add(new CommodityItem(a.optJSONObject(i)));
		return l;
	}
}
