package unnamed;

/** A visited page of a WebView screen's own back history. */
public class HistoryEntry
{
	public String url;
	public boolean reload;
	public boolean inWebView;

	/**
	 * Stores the values as passed, with no check on url.
	 */
	public HistoryEntry(String url, boolean reload, boolean inWebView)
	{
		this.url = url;
		this.reload = reload;
		this.inWebView = inWebView;
	}
}
