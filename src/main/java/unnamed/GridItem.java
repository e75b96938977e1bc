/*
 * Holds one grid cell parsed from JSON: its texts, image fields, actions, and an optional
 * promotion with its details.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A cell of an image or image-text grid. promo is null when absent. */
public class GridItem
{
	/**
	 * These defaults stay on cells made with the no-argument constructor, such as the footer
	 * placeholders.
	 */
	public String title = "";
	public String subtitle = "";
	public String imageKey = "";
	public String imageUrl = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public Promo promo;

	public GridItem()
	{
	}

	public GridItem(JSONObject o)
	{
		title = AppHelper.str(o, "title");
		subtitle = AppHelper.str(o, "subtitle");
		imageKey = AppHelper.str(o, "imageKey");
		imageUrl = AppHelper.str(o, "imageUrl");
		actions = ActionItem.list(o.optJSONArray("actions"));
		// promo stays null when the member is missing or is not an object.
		promo = o.optJSONObject("promo") == null ? null : new Promo(o.optJSONObject("promo"));
	}

	static ArrayList<GridItem> list(JSONArray a)
	{
		ArrayList<GridItem> l = new ArrayList<GridItem>();
		// A null array yields an empty list, and entries that are not objects are skipped. For
		// example, [{...}, 5, {...}] gives two cells.
		for (int i = 0; a != null && i < a.length(); i++)
			if (a.optJSONObject(i) != null) l.add(new GridItem(a.optJSONObject(i)));
		return l;
	}

	/** {type, info}: type 0 = plain cell. */
	public static final class Promo
	{
		public int type;
		public PromoInfo info;

		Promo(JSONObject o)
		{
			type = o.optInt("type");
			// info is never null here, because PromoInfo replaces a missing object with an empty
			// one.
			info = new PromoInfo(o.optJSONObject("info"));
		}
	}

	public static final class PromoInfo
	{
		public String image;
		public String title;
		public int tabId;
		public String sold;
		public String originalPrice;
		public String badge;

		PromoInfo(JSONObject o)
		{
			// With an empty object, every text field gets whatever AppHelper.str returns for an
			// absent key, and tabId becomes 0.
			if (o == null) o = new JSONObject();
			image = AppHelper.str(o, "image");
			title = AppHelper.str(o, "title");
			tabId = o.optInt("tabId");
			sold = AppHelper.str(o, "sold");
			originalPrice = AppHelper.str(o, "originalPrice");
			badge = AppHelper.str(o, "badge");
		}
	}
}
