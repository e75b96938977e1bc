/*
 * Parses the notify answer into its item list. A missing "items" array leaves the list empty, and
 * the constructor throws JSONException when the text is not a JSON object.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Notify answer: {"items":[{"id","title","content"}]}. */
public class ResultList
{
	public ArrayList<Item> items = new ArrayList<Item>();

	public ResultList(String json) throws JSONException
	{
		JSONArray a = new JSONObject(json).optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++)
			if (a.optJSONObject(i) != null) items.add(new Item(a.optJSONObject(i)));
	}

	public static final class Item
	{
		public int id;
		public String title;
		public String content;

		Item(JSONObject o)
		{
			id = o.optInt("id");
			title = AppHelper.str(o, "title");
			content = AppHelper.str(o, "content");
		}
	}
}
