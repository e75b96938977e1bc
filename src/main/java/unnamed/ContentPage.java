package unnamed;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** ZIDList answer: the start page; Article answer: the reader's page (title, html, actions, menuItems). moduleInfo and webModeInfo are null when absent. */
public class ContentPage
{
	public ArrayList<ItemInfo> items;
	public ArrayList<ActionItem> actions;
	public String html;
	public int layoutType;
	public PageData moduleInfo;
	public WebModeInfo webModeInfo;
	public String title;
	public ArrayList<ActionItem> menuItems;

	public ContentPage(String json) throws JSONException
	{
		// Text that is not valid JSON throws JSONException to the caller.
		JSONObject o = new JSONObject(json);
		// Missing arrays become empty lists, so items, actions and menuItems are never null.
		items = ItemInfo.list(o.optJSONArray("items"));
		actions = ActionItem.list(o.optJSONArray("actions"));
		html = AppHelper.str(o, "html");
		title = AppHelper.str(o, "title");
		menuItems = ActionItem.list(o.optJSONArray("menuItems"));
		// A missing layoutType gives 0.
		layoutType = o.optInt("layoutType");
		// PageData takes text, so the object is turned back into a string for it.
		moduleInfo = o.optJSONObject("moduleInfo") == null ? null : new PageData(o.optJSONObject("moduleInfo").toString());
		webModeInfo = o.optJSONObject("webModeInfo") == null ? null : new WebModeInfo(o.optJSONObject("webModeInfo"));
	}
}
