/*
 * Runs the content reader: onCreate builds the article URL from the "ActionItem" extra and the
 * server settings, defines the load runnables and lets ContentShowLayout fill the public view
 * fields. load runs off the main thread, fetching and parsing the page when loadMode is 0 or
 * nothing is held, then adjusting the HTML by the "htmlshow" preferences. It posts the result to
 * handler, which puts the HTML into content_show, keeps the page's actions and menu items,
 * dismisses pd and runs a ContentUpdateTask; on failure it dismisses pd and shows an alert. The
 * options menu toggles images and night mode, and a result from request 60234 can close or reload
 * the screen.
 */
package cn.ralrotra.client904434;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Stack;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.CloseMenuListener;
import unnamed.ContentPage;
import unnamed.ContentShowLayout;
import unnamed.ContentUpdateTask;
import unnamed.HistoryEntry;
import unnamed.HttpClient;
import unnamed.ImageToggleMenuListener;
import unnamed.NightModeMenuListener;

/**
 * Content reader: loads the content page of its "ActionItem" and shows its HTML.
 */
public class ContentShowActivity extends BaseActivity {
	public boolean innerMode;
	public ImageView img_back;
	public ImageView img_browser;
	public ImageView img_import;
	public ImageView btn_back;
	public ImageView btn_forward;
	public LinearLayout ll_some_btn;
	public WebView content_show;
	public WebView webView;
	public ProgressDialog pd;
	public Handler handler;
	/** Fetches pageUrl (loadMode 0) or only draws the held page again (loadMode 1). */
	public Runnable loadTask;
	/** Fetches pageUrl again, e.g. after a link set a new one. */
	public Runnable reloadTask;
	public int loadMode;
	public ArrayList<String> visitedUrls = new ArrayList<String>();
	public boolean recordHistory = true;
	public Stack<HistoryEntry> historyStack = new Stack<HistoryEntry>();
	public String pageUrl;
	public String title;
	public ContentPage content;
	public ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
	public ArrayList<ActionItem> menuItems = new ArrayList<ActionItem>();
	private int previousPosition;
	private boolean moving;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		// The extra is required; without it item is null and the next line throws.
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		title = item.title;
		// The query carries ActionID, SourceID and ZID from the item, then the app's common
		// parameters.
		pageUrl = AppConfig.getServerUrl(this, "") + "/content/Article." + AppConfig.pageExt + "?ActionID=" + item.actionId
				+ "&SourceID=" + item.sourceId + "&ZID=" + item.zid + AppConfig.getCommonParams(this);
		loadTask = new Runnable() {
			public void run() {
				load();
			}
		};
		reloadTask = new Runnable() {
			public void run() {
				loadMode = 0;
				load();
			}
		};
		mainview.removeAllViews();
		mainview.addView(new ContentShowLayout(this, this));
		// webView is the same object as content_show, which the layout must have set.
		webView = content_show;
	}

	/** Worker thread. */
	private void load() {
		try {
			if (loadMode == 0 || content == null) {
				// A path starting with "/" is joined to the server URL, so "/content/x" becomes
				// the server address followed by "/content/x"; full URLs are used unchanged.
				String url = pageUrl.startsWith("/") ? AppConfig.getServerUrl(this, "") + pageUrl : pageUrl;
				ContentPage page = new ContentPage(HttpClient.request(this, url, 0, false, true));
				// An empty page title falls back to the one from the ActionItem.
				if (page.title.equals(""))
					page.title = title;
				content = page;
			}
			// Reset so the next run fetches again unless loadMode is set to 1 beforehand.
			loadMode = 0;
			final ContentPage page = content;
			SharedPreferences prefs = getSharedPreferences("htmlshow", MODE_PRIVATE);
			String html = page.html;
			// With ShowImg 0 every img tag is removed whatever its case, so "<IMG src=a>" goes
			// too; any other value keeps images.
			if (prefs.getInt("ShowImg", 1) == 0)
				html = html.replaceAll("(?i)<img[^>]*>", "");
			final boolean night = prefs.getBoolean("NightMode", false);
			// Night mode prepends a dark style; the background colour set on the view below
			// matches it.
			if (night)
				html = "<style>body{background:#222;color:#bbb}a{color:#8ab4f8}</style>" + html;
			final String shown = html;
			// The view work is posted because load runs on a worker thread.
			handler.post(new Runnable() {
				public void run() {
					actionItems = page.actions;
					menuItems = page.menuItems;
					content_show.setBackgroundColor(night ? 0xFF222222 : Color.WHITE);
					// The server URL is the base, so relative links and images in the HTML resolve
					// against it; pageUrl is given as the history URL.
					content_show.loadDataWithBaseURL(AppConfig.getServerUrl(ContentShowActivity.this, ""), shown, "text/html", "utf-8", pageUrl);
					// pd is dismissed on both the success and the failure path, so it must have
					// been assigned before any load runs.
					pd.dismiss();
					new ContentUpdateTask(ContentShowActivity.this).run();
				}
			});
		} catch (final Exception e) {
			e.printStackTrace();
			handler.post(new Runnable() {
				public void run() {
					pd.dismiss();
					new AlertDialog.Builder(ContentShowActivity.this).setIcon(R.drawable.icon_warning)
							.setTitle(R.string.alert_title).setMessage(R.string.reader_load_error)
							.setPositiveButton(R.string.alert_ok, null).show();
				}
			});
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		SharedPreferences prefs = getSharedPreferences("htmlshow", MODE_PRIVATE);
		// Each label reflects the current stored state, so the item names the mode to switch to or
		// the mode in use, read at the moment the menu is built.
		menu.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.imagemode0 : R.string.imagemode1)
				.setOnMenuItemClickListener(new ImageToggleMenuListener(this));
		menu.add(prefs.getBoolean("NightMode", false) ? R.string.nightmode1 : R.string.nightmode0)
				.setOnMenuItemClickListener(new NightModeMenuListener(this));
		menu.add(R.string.btn_finish).setOnMenuItemClickListener(new CloseMenuListener(this));
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 60234: a screen opened from a link; 1 closes this one too, 2 asks to reload
		if (requestCode == 60234 && resultCode == 1)
			finish();
		else if (requestCode == 60234 && resultCode == 2)
			reload();
	}

	public static ImageView getBackButton(ContentShowActivity a) {
		return a.img_back;
	}

	/** The collapsed handle. */
	public static View getHeaderView(ContentShowActivity a) {
		return a.img_import;
	}

	/** The floating button row. */
	public static View getFooterView(ContentShowActivity a) {
		return a.ll_some_btn;
	}

	public static View getToolbarView(ContentShowActivity a) {
		return a.img_back;
	}

	/** One step back in the pages followed inside the WebView. */
	public void goBack() {
		// pop throws EmptyStackException when the stack is empty, so callers must only go back
		// after a page has been recorded.
		historyStack.pop();
		// the page gone back to is in the stack already
		recordHistory = false;
		// The WebView only steps back when it has history of its own; the stack entry is removed
		// either way.
		if (content_show.canGoBack())
			content_show.goBack();
	}

	/** Fetches the page from the server again. */
	public void reload() {
		// Shows the dialog before the thread starts; reloadTask forces a fetch, and load dismisses
		// the dialog when it ends.
		pd.show();
		new Thread(reloadTask).start();
	}

	/** Redraws what the WebView holds. */
	public void refresh() {
		content_show.reload();
	}

	public void setPreviousPosition(int y) {
		previousPosition = y;
	}

	public int getPreviousPosition() {
		return previousPosition;
	}

	/** Whether the floating buttons are being dragged. */
	public void setMoving(boolean moving) {
		this.moving = moving;
	}

	public boolean isMoving() {
		return moving;
	}

	public int getRootHeight() {
		// Uses the height of img_back's parent, which must be a View and reads 0 before layout.
		return ((View) img_back.getParent()).getHeight();
	}
}
