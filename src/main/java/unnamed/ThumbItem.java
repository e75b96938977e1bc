/*
 * Reads thumb cells from JSON. list skips array entries that are not objects and returns an empty
 * list for a null array. Each item copies id and categoryId, which are 0 when absent, plus two
 * image strings.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A thumb/cover cell: its id or categoryId narrows the next list request. */
public class ThumbItem
{
	public int id;
	public int categoryId;
	public String imageKey = "";
	public String imageUrl = "";

	public ThumbItem()
	{
	}

	public ThumbItem(JSONObject o)
	{
		id = o.optInt("id");
		categoryId = o.optInt("categoryId");
		imageKey = AppHelper.str(o, "imageKey");
		imageUrl = AppHelper.str(o, "imageUrl");
	}

	static ArrayList<ThumbItem> list(JSONArray a)
	{
		ArrayList<ThumbItem> l = new ArrayList<ThumbItem>();
		for (int i = 0; a != null && i < a.length(); i++)
			if (a.optJSONObject(i) != null) l.add(new ThumbItem(a.optJSONObject(i)));
		return l;
	}
}
