/*
 * Shows a full-screen WebView under a small overlay in the bottom-right corner, made of a button
 * bar and a square drag handle. The button, touch and web-view listeners all receive this activity
 * and reach its state through the public fields and static accessors. That state is the web view,
 * the history stack, the page settings and the drag state (last and down Y, dragging flag).
 * getButtonView and getMaxBottom give the touch listener the bar it moves and the lowest point it
 * may reach. The back key goes through the same listener as the on-screen back action.
 */
package cn.ralrotra.client904434;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Stack;

import unnamed.AppConfig;
import unnamed.DensityUtil;
import unnamed.HistoryEntry;
import unnamed.HtmlBackButtonListener;
import unnamed.HtmlBackClickListener;
import unnamed.HtmlForwardClickListener;
import unnamed.HtmlModeTouchListener;
import unnamed.HtmlModeWebViewClient;
import unnamed.HtmlReloadClickListener;
import unnamed.WebModeInfo;

/**
 * Web mode 1: the whole app is the page at WebModeInfo.url (a server path or a full URL), with a
 * back/forward/reload bar that its handle drags up and down; a tap on the handle goes back.
 */
public class HtmlModeActivity extends Activity {
	/**
	 * Public so the web client and button listeners, which are given this activity, can drive
	 * navigation.
	 */
	public WebView webView;
	public Handler handler;
	/**
	 * Starts empty for each new screen and is kept on the activity for the listeners to push and
	 * pop HistoryEntry objects.
	 */
	public Stack<HistoryEntry> history;
	public PageSettings pageSettings = new PageSettings();
	public String pageTitle;
	/**
	 * Touch positions kept between events of one gesture; only the static accessors below read or
	 * write them.
	 */
	private int lastY, downY;
	private boolean dragging;
	private FrameLayout root;
	private View buttonView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		WebModeInfo info = (WebModeInfo) getIntent().getSerializableExtra("WebModeInfo");
		handler = new Handler();
		history = new Stack<HistoryEntry>();
		// The cookie sync manager has to be created before any code calls
		// CookieSyncManager.getInstance().
		CookieSyncManager.createInstance(this);
		root = new FrameLayout(this);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// Images wait until the page has finished (HtmlModeWebViewClient.onPageFinished).
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new HtmlModeWebViewClient(this));
		root.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// 44 dp in pixels; it is the bar height, the handle's side, and the bar's right margin,
		// e.g. 88 px at density 2.
		int size = DensityUtil.dip2px(this, 44);
		LinearLayout bar = new LinearLayout(this);
		bar.setBackgroundColor(0xC0333333);
		addButton(bar, R.string.html_back, new HtmlBackButtonListener(this));
		addButton(bar, R.string.html_forward, new HtmlForwardClickListener(this));
		addButton(bar, R.string.html_reload, new HtmlReloadClickListener(this));
		// With rightMargin = size the bar ends exactly where the handle begins, so the two sit
		// side by side at the bottom edge.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, size,
				Gravity.BOTTOM | Gravity.RIGHT);
		lp.rightMargin = size;
		root.addView(bar, lp);
		buttonView = bar;
		ImageView handle = new ImageView(this);
		handle.setImageResource(R.drawable.web_back_enabled);
		handle.setBackgroundColor(0xC0333333);
		handle.setOnTouchListener(new HtmlModeTouchListener(this));
		// Added last, so the FrameLayout draws the handle above both the page and the bar.
		root.addView(handle, new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.RIGHT));
		setContentView(root);
		// A string with "://" after its first character is loaded as is; any other string is
		// joined to the server URL, adding "/" when it is missing, so "news/list" and "/news/list"
		// both become server + "/news/list".
		webView.loadUrl(info.url.indexOf("://") > 0 ? info.url
				: AppConfig.getServerUrl(this, "") + (info.url.startsWith("/") ? "" : "/") + info.url);
	}

	private void addButton(LinearLayout bar, int text, View.OnClickListener listener) {
		Button b = new Button(this);
		b.setText(text);
		b.setOnClickListener(listener);
		bar.addView(b, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onBackPressed() {
		// The back key runs the same handler as a tap on the back control, applied to the web
		// view.
		new HtmlBackClickListener(this).onClick(webView);
	}

	/**
	 * Static accessors let the touch listener in another package share the private drag state
	 * across touch events.
	 */
	public static void setLastY(HtmlModeActivity a, int y) {
		a.lastY = y;
	}

	public static int getLastY(HtmlModeActivity a) {
		return a.lastY;
	}

	public static void setDownY(HtmlModeActivity a, int y) {
		a.downY = y;
	}

	public static int getDownY(HtmlModeActivity a) {
		return a.downY;
	}

	public static void setDragging(HtmlModeActivity a, boolean dragging) {
		a.dragging = dragging;
	}

	public static boolean isDragging(HtmlModeActivity a) {
		return a.dragging;
	}

	/** The bar that moves with the handle. */
	public static View getButtonView(HtmlModeActivity a) {
		return a.buttonView;
	}

	/** The handle may go down to the bottom of the screen. */
	public static int getMaxBottom(HtmlModeActivity a) {
		return a.root.getHeight();
	}

	/** keepTitle leaves the screen title as it is when a page finishes. */
	public static final class PageSettings {
		public boolean keepTitle;
	}
}
