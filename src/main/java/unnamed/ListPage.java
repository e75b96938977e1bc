/*
 * Parses a list answer from a JSON string into its status, paging, two action lists, a title and
 * four grid or thumbnail lists. The constructor throws JSONException when the text is not a JSON
 * object.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** List answer (/content/List.aspx) of the grid screens. */
public class ListPage
{
	public ActionMenu status;
	public Paging paging;
	public ArrayList<ActionItem> menuItems;
	public ArrayList<ActionItem> items;
	public String title;
	public ArrayList<GridItem> imageTextItems;
	public ArrayList<ThumbItem> imageItems;
	public ArrayList<GridItem> images;
	public ArrayList<ThumbItem> thumbs;

	public ListPage(String json) throws JSONException
	{
		JSONObject o = new JSONObject(json);
		status = new ActionMenu(o.optJSONObject("status"));
		paging = new Paging(o.optJSONObject("paging"));
		menuItems = ActionItem.list(o.optJSONArray("menuItems"));
		items = ActionItem.list(o.optJSONArray("items"));
		title = AppHelper.str(o, "title");
		imageTextItems = GridItem.list(o.optJSONArray("imageTextItems"));
		imageItems = ThumbItem.list(o.optJSONArray("imageItems"));
		images = GridItem.list(o.optJSONArray("images"));
		thumbs = ThumbItem.list(o.optJSONArray("thumbs"));
	}

	/** {pageCount, pageIndex, page}: pageIndex and page both hold the current page. */
	public static final class Paging
	{
		public int pageCount;
		public int pageIndex;
		public int page;

		Paging(JSONObject o)
		{
			if (o == null) o = new JSONObject();
			pageCount = o.optInt("pageCount");
			// pageIndex falls back to "page" and then to 1, and page falls back to pageIndex, so
			// {"page":3} gives 3 for both and a missing paging object gives pageCount 0 with both
			// at 1.
			pageIndex = o.optInt("pageIndex", o.optInt("page", 1));
			page = o.optInt("page", pageIndex);
		}
	}
}
