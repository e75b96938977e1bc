/*
 * Parses the detail reply into nested holders: status, page, page.content and person are always
 * constructed, missing content strings become "" and missing similar items an empty list. A screen
 * can therefore read page.content.title or person.items without null checks on the holders,
 * whichever kind of page was sent.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** Detail answer (/content/Content.aspx): a commodity (page.content) or a person (person.items). */
public class DetailPage
{
	public ActionMenu status;
	public Page page;
	public Person person;
	public ArrayList<ActionItem> menuItems;
	public String title;

	public DetailPage(String json) throws JSONException
	{
		JSONObject o = new JSONObject(json);
		// status is handed to ActionMenu even when the key is absent, so that constructor receives
		// null in that case.
		status = new ActionMenu(o.optJSONObject("status"));
		page = new Page(o.optJSONObject("page"));
		person = new Person(o.optJSONObject("person"));
		menuItems = ActionItem.list(o.optJSONArray("menuItems"));
		title = AppHelper.str(o, "title");
	}

	public static final class Page
	{
		public Commodity content;

		Page(JSONObject o)
		{
			// A missing page and a page without content both give a Commodity built from an empty
			// object.
			content = new Commodity(o == null ? null : o.optJSONObject("content"));
		}
	}

	/** The fields behind the commodity screen's views; items are the similar items. */
	public static final class Commodity
	{
		public String cover;
		public String title;
		public String price;
		public String originalPrice;
		public String sales;
		public String stock;
		public String brand;
		public String category;
		public String buyText;
		public String buyUrl;
		public String commentCount;
		public String favorite;
		public String detail;
		public String noteTitle;
		public String note;
		public ArrayList<CommodityItem> items;

		Commodity(JSONObject o)
		{
			// Substituting an empty object lets every field below default to "" and items become
			// an empty list.
			if (o == null) o = new JSONObject();
			cover = AppHelper.str(o, "cover");
			title = AppHelper.str(o, "title");
			price = AppHelper.str(o, "price");
			originalPrice = AppHelper.str(o, "originalPrice");
			sales = AppHelper.str(o, "sales");
			stock = AppHelper.str(o, "stock");
			brand = AppHelper.str(o, "brand");
			category = AppHelper.str(o, "category");
			buyText = AppHelper.str(o, "buyText");
			buyUrl = AppHelper.str(o, "buyUrl");
			commentCount = AppHelper.str(o, "commentCount");
			favorite = AppHelper.str(o, "favorite");
			detail = AppHelper.str(o, "detail");
			noteTitle = AppHelper.str(o, "noteTitle");
			note = AppHelper.str(o, "note");
			items = CommodityItem.list(o.optJSONArray("items"));
		}
	}

	/** A person's rows, each an action. */
	public static final class Person
	{
		public ArrayList<ActionItem> items;

		Person(JSONObject o)
		{
			// A missing person passes null on to ActionItem.list rather than failing here.
			items = ActionItem.list(o == null ? null : o.optJSONArray("items"));
		}
	}
}
