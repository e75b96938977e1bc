package unnamed;

import java.io.IOException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import cn.ralrotra.client904434.ContentActivityGroup;
import cn.ralrotra.client904434.MyApplication;
import cn.ralrotra.client904434.R;

/** Logging, link sorting, the page loaders, image URLs, dialogs and usage stats. */
public final class AppHelper
{
	private AppHelper()
	{
	}

	/** A JSON string field; "" when absent or null. */
	public static String str(JSONObject o, String key)
	{
		// optString alone would return the text "null" for a JSON null.
		return o == null || o.isNull(key) ? "" : o.optString(key, "");
	}

	public static void log(String msg)
	{
		log("ZhuiDebug", msg);
	}

	/** Logs only when R.string.debug is "1". */
	public static void log(String tag, String msg)
	{
		// Before the application instance exists, messages are always logged.
		if (MyApplication.instance == null || "1".equals(MyApplication.instance.getString(R.string.debug)))
			Log.d(tag, String.valueOf(msg));
	}

	/**
	 * Sorts a link (see UrlAction) and runs the kinds no caller runs itself: "actionitems:N" opens
	 * group N, system links (tel:, mailto:, sms: ...) go to ACTION_VIEW.
	 */
	public static UrlAction handleUrl(Context ctx, String url)
	{
		UrlAction action = new UrlAction(url);
		log("handleUrl", url + " -> " + action.type);
		// VIEW links open as type-18 actions; ACTIONITEMS takes the trimmed number, e.g.
		// "actionitems: 7" opens item 7. Other kinds are left to the caller.
		if (action.type == UrlActionType.VIEW)
			ActionHelper.openUrl(ctx, url);
		else if (action.type == UrlActionType.ACTIONITEMS)
			showActionItems(ctx, Integer.parseInt(action.param.trim()));
		// Callers branch on the returned type to run the remaining kinds.
		return action;
	}

	/** Opens the start page's item id: one action directly, several as a tab group. */
	private static void showActionItems(Context ctx, int id)
	{
		// The first item with a matching id wins. An item with no actions opens nothing but still
		// ends the search.
		for (int i = 0; AppConfig.items != null && i < AppConfig.items.size(); i++)
		{
			ItemInfo item = AppConfig.items.get(i);
			if (item.id != id) continue;
			if (item.actions.size() > 1)
			{
				Intent intent = new Intent(ctx, ContentActivityGroup.class);
				intent.putExtra("zidinfo", item);
				// Starting from a context that is not an Activity needs a new task.
				if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ctx.startActivity(intent);
			} else if (item.actions.size() == 1)
				ActionHelper.open(ctx, item.actions.get(0));
			return;
		}
		// No match is only logged.
		log("handleUrl", "no action group " + id);
	}

	private static String get(Context ctx, String path, String query, boolean useCache, boolean flag) throws IOException
	{
		// For example, path "/content/List" with query "ListID=3" gives root +
		// "/content/List.aspx?ListID=3&loginstr=..&app=..&ver=..".
		return HttpClient.request(ctx, AppConfig.getServerUrl(ctx, "") + path + "." + AppConfig.pageExt + "?" + query
				+ AppConfig.getCommonParams(ctx), 0, useCache, flag);
	}

	/** Action actionId, for a push of type 1. */
	public static AppResult loadActionInfo(Context ctx, boolean useCache, int actionId) throws IOException, JSONException
	{
		return new AppResult(get(ctx, "/content/ActionInfo", "ActionID=" + actionId, useCache, true));
	}

	/** Item (column) zid with its actions, for a push of type 2. */
	public static ItemInfo loadItemInfo(Context ctx, int zid, boolean useCache, boolean flag) throws IOException, JSONException
	{
		return new ItemInfo(new JSONObject(get(ctx, "/content/ZIDInfo", "ZID=" + zid, useCache, flag)));
	}

	/** One page of a list; forceRefresh skips the stored copy. */
	public static ListPage loadListPage(Context ctx, Object listId, int pageIndex, int categoryId, boolean forceRefresh)
			throws IOException, JSONException
	{
		// The page size is fixed at 20; the cache is used unless forceRefresh is set.
		return new ListPage(get(ctx, "/content/List", "ListID=" + listId + "&CategoryID=" + categoryId + "&PageIndex="
				+ pageIndex + "&PageSize=20", !forceRefresh, true));
	}

	/** One page of a gallery search; the 4th argument is passed as 0 by its caller and not sent. */
	public static GalleryPage loadGallery(Context ctx, Object query, int page, int unused, boolean useCache)
			throws IOException, JSONException
	{
		// The query is URL-encoded; a null query is sent as the text "null".
		return new GalleryPage(get(ctx, "/content/Gallery", "Query=" + URLEncoder.encode(String.valueOf(query)) + "&Page="
				+ page, useCache, true));
	}

	/**
	 * A detail page (commodity or person). params is a raw "&k=v" tail; the callers pass "", 0, "",
	 * "" in the 4th, 7th, 8th and 9th places and their info object in the 11th, none of which is sent.
	 */
	public static DetailPage loadContent(Context ctx, Object zid, Object sourceId, String a4, Object params, int pageIndex,
			int a7, String a8, String a9, int picWidth, Object info, boolean useCache) throws IOException, JSONException
	{
		// params is appended raw, so it must already be encoded and start with "&".
		return new DetailPage(get(ctx, "/content/Content", "ZID=" + zid + "&SourceID=" + sourceId + "&PageIndex=" + pageIndex
				+ "&PicWidth=" + picWidth + (params == null ? "" : params), useCache, true));
	}

	/** A full URL stays as it is ("{0}" becomes WxH when a size is given); a bare key goes to Image.aspx. */
	public static String getImageUrl(Context ctx, String keyOrUrl, int w, int h)
	{
		// A null or empty key gives "".
		if (keyOrUrl == null || keyOrUrl.equals("")) return "";
		// "://" after the first character marks a full URL. With w = 0, "{0}" stays in place;
		// ".../p_{0}.jpg" with 120 by 90 becomes ".../p_120x90.jpg".
		if (keyOrUrl.indexOf("://") > 0) return w > 0 ? keyOrUrl.replace("{0}", w + "x" + h) : keyOrUrl;
		// The bare key is URL-encoded and the size is always sent, e.g. "&W=0&H=0".
		return AppConfig.getServerUrl(ctx, "") + "/utility/Image.aspx?Key=" + URLEncoder.encode(keyOrUrl) + "&W=" + w + "&H=" + h;
	}

	/** A map picture of a location, moved by the given offsets. */
	public static String buildMapImageUrl(Context ctx, Object location, int dx, int dy)
	{
		return AppConfig.getServerUrl(ctx, "") + "/utility/Map.aspx?Location=" + URLEncoder.encode(String.valueOf(location))
				+ "&DX=" + dx + "&DY=" + dy + "&W=" + DensityUtil.getPicWidth(ctx);
	}

	/** A bundled drawable "<imageGroup>_<imageKey>" (or "<imageKey>"), 0 when none. */
	public static int getImageResId(Context ctx, String imageKey, String imageGroup, String title)
	{
		if (imageKey == null || imageKey.equals("")) return 0;
		String name = (imageGroup == null || imageGroup.equals("") ? "" : imageGroup + "_") + imageKey;
		// Lowercased, with every character outside [a-z0-9_] turned into "_": group "Home" with
		// key "Top-Bar" gives "home_top_bar".
		return DensityUtil.getDrawableId(ctx, name.toLowerCase().replaceAll("[^a-z0-9_]", "_"));
	}

	public static void showAlert(Context ctx, String title, String msg, int iconRes)
	{
		// OK has no listener; it only closes the dialog.
		new AlertDialog.Builder(ctx).setTitle(title).setMessage(msg).setIcon(iconRes).setPositiveButton(R.string.alert_ok, null).show();
	}

	public static ProgressDialog showProgress(Context ctx, CharSequence title, String msg, boolean indeterminate)
	{
		return ProgressDialog.show(ctx, title, msg, indeterminate);
	}

	/** Usage stats (app_analytics "2"), kept in prefs "stats": opens and seconds shown per screen. */
	public static void startStats(Activity a)
	{
		SharedPreferences p = a.getSharedPreferences("stats", Context.MODE_PRIVATE);
		// Keys use the activity's simple class name, e.g. "ListActivity.opens".
		String key = a.getClass().getSimpleName();
		p.edit().putInt(key + ".opens", p.getInt(key + ".opens", 0) + 1).commit();
	}

	public static void onStatsResume(Activity a)
	{
		// The resume time in ms; onStatsPause turns it into seconds shown.
		a.getSharedPreferences("stats", Context.MODE_PRIVATE).edit().putLong(a.getClass().getSimpleName() + ".resumed", System.currentTimeMillis()).commit();
	}

	public static void onStatsPause(Activity a)
	{
		SharedPreferences p = a.getSharedPreferences("stats", Context.MODE_PRIVATE);
		String key = a.getClass().getSimpleName();
		long since = p.getLong(key + ".resumed", 0);
		// A pause with no recorded resume adds nothing. Removing ".resumed" stops a second pause
		// from counting twice. Time is truncated, so 2,500 ms adds 2 s.
		if (since > 0)
			p.edit().putLong(key + ".seconds", p.getLong(key + ".seconds", 0) + (System.currentTimeMillis() - since) / 1000)
					.remove(key + ".resumed").commit();
	}
}
