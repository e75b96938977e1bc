package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A DynaPage (also ContentPage.moduleInfo): HTML or native modules with page colours. */
public class PageData
{
	public String html;
	/**
	 * 0 when the key is absent or not a number.
	 */
	public int bgColor;
	public String bgImage;
	public ColorSchema colorSchema;
	public ArrayList<Module> modules = new ArrayList<Module>();

	/** Throws on a body that is not a JSON object or that the server refused; the caller shows the message. */
	public PageData(String json) throws JSONException
	{
		JSONObject o = new JSONObject(json);
		// An answer whose status says no (e.g. no such page) is a failure too.
		JSONObject status = o.optJSONObject("status");
		if (status != null && !status.optBoolean("success"))
			throw new JSONException(status.optString("message"));
		html = AppHelper.str(o, "html");
		bgColor = o.optInt("bgColor");
		bgImage = AppHelper.str(o, "bgImage");
		// A missing colorSchema still gives an object, with every colour at its default.
		colorSchema = new ColorSchema(o.optJSONObject("colorSchema"));
		JSONArray a = o.optJSONArray("modules");
		// Entries that are not objects are skipped; a missing modules array leaves the list empty.
		for (int i = 0; a != null && i < a.length(); i++)
			if (a.optJSONObject(i) != null) modules.add(new Module(a.getJSONObject(i)));
	}

	/** Row stripes and line colours (ARGB); absent keys keep the defaults. */
	public static final class ColorSchema
	{
		public int evenRowColor, oddRowColor, altEvenRowColor, altOddRowColor, primaryLineColor, secondaryLineColor;

		public ColorSchema(JSONObject o)
		{
			// Null counts as an empty object, so every field below falls back to its default.
			if (o == null) o = new JSONObject();
			evenRowColor = o.optInt("evenRowColor", 0xFFFFFFFF);
			oddRowColor = o.optInt("oddRowColor", 0xFFF4F4F4);
			altEvenRowColor = o.optInt("altEvenRowColor", 0xFFEEF4FB);
			altOddRowColor = o.optInt("altOddRowColor", 0xFFDDE8F4);
			primaryLineColor = o.optInt("primaryLineColor", 0xFFC8C8C8);
			secondaryLineColor = o.optInt("secondaryLineColor", 0xFFE6E6E6);
		}
	}

	/** One module: type is the module kind ModulePageLayout builds. */
	public static final class Module
	{
		public String type, title, layoutName;
		public boolean isSelfSet;
		public ModuleStyle style;
		public ArrayList<FeedItem> items;

		Module(JSONObject o) throws JSONException
		{
			type = AppHelper.str(o, "type");
			title = AppHelper.str(o, "title");
			layoutName = AppHelper.str(o, "layoutName");
			isSelfSet = o.optBoolean("isSelfSet");
			// A missing style is parsed from "{}", so ModuleStyle always gets an object body.
			style = new ModuleStyle(o.optJSONObject("style") == null ? "{}" : o.getJSONObject("style").toString());
			items = FeedItem.list(o.optJSONArray("items"));
		}
	}
}
