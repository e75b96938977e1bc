/*
 * Describes one start-page icon parsed from JSON, with its actions. Being Serializable, writing it
 * out also requires every ActionItem in actions to be serializable, or NotSerializableException is
 * thrown.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** An icon/column of the start page with its actions. */
public class ItemInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	public int id;
	public String title = "";
	public String comment = "";
	public String iconUrl = "";
	public String cacheKey = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public ItemInfo()
	{
	}

	public ItemInfo(JSONObject o)
	{
		// optInt gives 0 when id is absent or not a number.
		id = o.optInt("id");
		title = AppHelper.str(o, "title");
		comment = AppHelper.str(o, "comment");
		iconUrl = AppHelper.str(o, "iconUrl");
		cacheKey = AppHelper.str(o, "cacheKey");
		actions = ActionItem.list(o.optJSONArray("actions"));
	}

	static ArrayList<ItemInfo> list(JSONArray a)
	{
		ArrayList<ItemInfo> l = new ArrayList<ItemInfo>();
		// A null array yields an empty list, and entries that are not JSON objects are skipped.
		for (int i = 0; a != null && i < a.length(); i++)
			if (a.optJSONObject(i) != null) l.add(new ItemInfo(a.optJSONObject(i)));
		return l;
	}
}
