/*
 * Parses a list answer on top of ResponseStatus. After the super call a null object is replaced by
 * an empty one, so the defaults apply: error is the opposite of success, lastPage is true, hasMore
 * and refreshable are false, and items is empty.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/** Status of a list answer plus its action menu: {"success","message","error","items":[ActionItem],"lastPage","hasMore","refreshable"}. */
public class ActionMenu extends ResponseStatus
{
	public boolean error;
	public ArrayList<ActionItem> items;
	public boolean lastPage;
	public boolean hasMore;
	public boolean refreshable;

	public ActionMenu(JSONObject o)
	{
		super(o);
		if (o == null) o = new JSONObject();
		error = o.optBoolean("error", !success);
		items = ActionItem.list(o.optJSONArray("items"));
		lastPage = o.optBoolean("lastPage", true);
		hasMore = o.optBoolean("hasMore", false);
		refreshable = o.optBoolean("refreshable", false);
	}
}
