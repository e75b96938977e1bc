/*
 * A Serializable action record passed between screens as an Intent extra and built from a JSON
 * object or a UrlAction. Fields start as empty strings, zero, false, and -1 for cacheTime. The
 * JSON constructor reads numbers and flags with opt calls, so absent keys give 0 or false. list
 * turns a JSON array into items.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One action: its type picks the screen ActionHelper opens. */
public class ActionItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	public int type;
	public String title = "";
	public String iconUrl = "";
	public String imageUrl = "";
	public String imageKey = "";
	public String imageGroup = "";
	public boolean isDefault;
	public int actionId;
	public int sourceId;
	public int zid;
	public String zidSuffix = "";
	public int uiControl;
	public int cacheTime = -1;
	public String siteUrl = "";
	public int categoryId;
	public String param = "";
	public String url = "";

	public ActionItem()
	{
	}

	/** A web link as an action (type 18). */
	public ActionItem(UrlAction action)
	{
		type = 18;
		url = action.url;
		title = action.title;
	}

	public ActionItem(JSONObject o)
	{
		type = o.optInt("type");
		title = AppHelper.str(o, "title");
		iconUrl = AppHelper.str(o, "iconUrl");
		imageUrl = AppHelper.str(o, "imageUrl");
		imageKey = AppHelper.str(o, "imageKey");
		imageGroup = AppHelper.str(o, "imageGroup");
		isDefault = o.optBoolean("isDefault");
		actionId = o.optInt("actionId");
		sourceId = o.optInt("sourceId");
		zid = o.optInt("zid");
		zidSuffix = AppHelper.str(o, "zidSuffix");
		uiControl = o.optInt("uiControl");
		// Stays -1 when the key is absent, the same default as the no-argument constructor.
		cacheTime = o.optInt("cacheTime", -1);
		siteUrl = AppHelper.str(o, "siteUrl");
		categoryId = o.optInt("categoryId");
		param = AppHelper.str(o, "param");
		url = AppHelper.str(o, "url");
	}

	static ArrayList<ActionItem> list(JSONArray a)
	{
		ArrayList<ActionItem> l = new ArrayList<ActionItem>();
		// A null array gives an empty list, and entries that are not objects are skipped, so
		// indexes in the result can differ from those in the array.
		for (int i = 0; a != null && i < a.length(); i++)
			if (a.optJSONObject(i) != null) l.add(new ActionItem(a.optJSONObject(i)));
		return l;
	}
}
