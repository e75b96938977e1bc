/*
 * Parses one gallery answer into its status, paging, menu list, title, and two item lists.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** Gallery answer (/content/Gallery.aspx): menu is its status, mode its menu list. */
public class GalleryPage
{
	public ActionMenu menu;
	public ListPage.Paging paging;
	public ArrayList<ActionItem> mode;
	public String title;
	public ArrayList<GridItem> gridItems;
	public ArrayList<ThumbItem> coverItems;

	public GalleryPage(String json) throws JSONException
	{
		// new JSONObject throws JSONException on malformed text. The opt getters below return null
		// for absent members, and that null is what each parser receives. The two list parsers
		// turn a null into an empty list.
		JSONObject o = new JSONObject(json);
		menu = new ActionMenu(o.optJSONObject("menu"));
		paging = new ListPage.Paging(o.optJSONObject("paging"));
		mode = ActionItem.list(o.optJSONArray("mode"));
		title = AppHelper.str(o, "title");
		gridItems = GridItem.list(o.optJSONArray("gridItems"));
		coverItems = ThumbItem.list(o.optJSONArray("coverItems"));
	}
}
