/*
 * Sends one page-view report off the UI thread. It builds the server's PageView URL with the
 * encoded page URL, the kind code and the common parameters; failures are only logged.
 */
package unnamed;

import java.net.URLEncoder;

import android.content.Context;
import android.os.AsyncTask;

/** Reports a page a WebView screen has finished showing to the server (page-view record). */
public class PageViewReportTask extends AsyncTask<Object, Void, Void>
{
	private final Context context;
	private final String url;
	private final int kind;

	public PageViewReportTask(Context context, String url, int kind)
	{
		this.context = context;
		this.url = url;
		this.kind = kind;
	}

	protected Void doInBackground(Object... params)
	{
		// Null and non-web URLs are skipped; "https" also passes, since it starts with "http".
		if (url == null || !url.startsWith("http")) return null;
		try
		{
			// The one-argument URLEncoder.encode uses the platform's default charset, so "a b" is
			// sent as "a+b".
			HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/utility/PageView." + AppConfig.pageExt + "?Url="
					+ URLEncoder.encode(url) + "&Kind=" + kind + AppConfig.getCommonParams(context), 0, false, true);
		} catch (Exception e)
		{
			AppHelper.log("PageViewReportTask", "failed " + url + ": " + e);
		}
		return null;
	}
}
