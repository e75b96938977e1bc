package unnamed;

import java.net.URLEncoder;
import java.util.ArrayList;

import android.content.Context;

import cn.ralrotra.client904434.R;

/** Server root, common query and the session's login string. */
public final class AppConfig
{
	public static String pageExt = "aspx";
	/**
	 * Empty when not logged in; it is then sent as an empty "loginstr" value.
	 */
	public static String loginStr = "";
	/** The start page's items; "actionitems:N" links look up item N here. */
	public static ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();

	private AppConfig()
	{
	}

	/** site when it is given, else the app's server root; no trailing "/". */
	public static String getServerUrl(Context ctx, String site)
	{
		// A null or empty site falls back to R.string.server_url.
		String s = site != null && site.length() > 0 ? site : ctx.getString(R.string.server_url);
		return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
	}

	/** "&loginstr=..&app=..&ver=..", appended after a page's own parameters. */
	public static String getCommonParams(Context ctx)
	{
		// Starts with "&", so it must follow a query that has already begun after "?".
		return "&loginstr=" + URLEncoder.encode(loginStr == null ? "" : loginStr) + "&app=" + ctx.getPackageName()
				+ "&ver=" + URLEncoder.encode(ctx.getString(R.string.app_version));
	}
}
