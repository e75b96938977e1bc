package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A thumb/cover cell: its id or categoryId narrows the next list request. */
public class GridItem2
{
	public int id;
	public int categoryId;
	public String imageKey = "";
	public String imageUrl = "";

	public GridItem2()
	{
	}

	public GridItem2(JSONObject o)
	{
		id = o.optInt("id");
		categoryId = o.optInt("categoryId");
		imageKey = AppHelper.str(o, "imageKey");
		imageUrl = AppHelper.str(o, "imageUrl");
	}

	static ArrayList<GridItem2> list(JSONArray a)
	{
		ArrayList<GridItem2> l = new ArrayList<GridItem2>();
		for (int i = 0; a != null && i < a.length(); i++)
			if (a.optJSONObject(i) != null) l.add(new GridItem2(a.optJSONObject(i)));
		return l;
	}
}
