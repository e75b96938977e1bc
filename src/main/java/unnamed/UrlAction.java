package unnamed;

import java.net.URLDecoder;

/**
 * A link sorted by kind: http(s)/file/about/javascript pages load in the WebView; "action:N" runs
 * action N of the page, "actiongroup:N" asks the caller for group N, "actionitems:N" shows group N,
 * "content:URL#title" reloads the reader with another page; other schemes (tel:, mailto:, sms: ...)
 * go to the system.
 */
public class UrlAction
{
	public String url;
	public UrlActionType type;
	public String param = "";
	public boolean openInWebView;
	public boolean reload;
	public String pageUrl = "";
	public String title = "";

	public UrlAction(String url)
	{
		this.url = url;
		// Lower-cased only for the scheme tests. param, pageUrl and title come from the original
		// url and keep their case.
		String lower = url.toLowerCase();
		int colon = url.indexOf(':');
		// Everything after the first colon; empty when there is no colon.
		String rest = colon < 0 ? "" : url.substring(colon + 1);
		if (lower.startsWith("action:"))
		{
			type = UrlActionType.ACTION;
			param = rest;
		} else if (lower.startsWith("actiongroup:"))
		{
			type = UrlActionType.ACTIONGROUP;
			param = rest;
		} else if (lower.startsWith("actionitems:"))
		{
			type = UrlActionType.ACTIONITEMS;
			param = rest;
		} else if (lower.startsWith("content:"))
		{
			type = UrlActionType.CONTENT;
			reload = true;
			int hash = rest.indexOf('#');
			pageUrl = hash < 0 ? rest : rest.substring(0, hash);
			// Example: content:page.html#My%20Title gives pageUrl page.html and title "My Title".
			if (hash >= 0) title = URLDecoder.decode(rest.substring(hash + 1));
		} else if (colon < 0 || lower.startsWith("http:") || lower.startsWith("https:") || lower.startsWith("file:")
				|| lower.startsWith("about:") || lower.startsWith("javascript:"))
		{
			type = UrlActionType.WEB;
			openInWebView = true;
			pageUrl = url;
		} else
			type = UrlActionType.VIEW;
	}
}
