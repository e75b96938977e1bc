/*
 * Shows the picture at the server's image URL for the item's sourceId in a WebView with built-in
 * zoom, and a two-column MenuView below it. The web-view client, the chrome client and both touch
 * listeners are handed this activity. getImageUrl gives them the URL, and menuView is public so
 * they can reach the grid. The menu key toggles the grid.
 */
package cn.ralrotra.client904434;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.ImageViewerMenuAdapter;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebViewClient;

/**
 * Type 16: the action's picture in a zoomable WebView, loading progress in the window, and a
 * two-cell menu (home, save picture) that the menu key opens and a touch on the picture closes.
 */
public class ImageViewerActivity extends Activity {
	public MenuView menuView;
	private String imageUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window progress feature has to be requested before setContentView, or Android
		// throws.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		MyApplication.instance.addActivity(this);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Built once here and kept in imageUrl, so that the load below and getImageUrl use the
		// same string.
		imageUrl = AppConfig.getServerUrl(this, "") + "/utility/Image." + AppConfig.pageExt + "?SourceID=" + item.sourceId;
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		// The root gets its own touch listener, separate from the one on the web view.
		root.setOnTouchListener(new ImageViewerTouchListener(this));
		WebView webView = new WebView(this);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(new ImageViewerWebViewClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		// Height 0 with weight 1 lets the web view take all the height the menu grid does not use.
		root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		// The cell strings are passed to the adapter in this order, the photo title first and then
		// the image title.
		ArrayList<String> cells = new ArrayList<String>();
		cells.add(getString(R.string.image_grid_title_photo));
		cells.add(getString(R.string.image_grid_title_image));
		menuView = new MenuView(this);
		menuView.setAdapter(new ImageViewerMenuAdapter(this, this, cells));
		root.addView(menuView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(root);
		// The progress bar is made visible before the load starts.
		setProgressBarVisibility(true);
		webView.loadUrl(imageUrl);
	}

	public static String getImageUrl(ImageViewerActivity a) {
		return a.imageUrl;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the menu key is handled here; every other key gets the default Activity handling.
		if (keyCode != KeyEvent.KEYCODE_MENU)
			return super.onKeyDown(keyCode, event);
		// Any state other than VISIBLE, including INVISIBLE, switches the grid to VISIBLE.
		menuView.setVisibility(menuView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		return true;
	}

	/** The menu grid under the picture. */
	public static final class MenuView extends GridView {
		public MenuView(Context context) {
			super(context);
			setNumColumns(2);
			setBackgroundColor(0xFF333333);
		}

		public void hideMenu() {
			setVisibility(View.GONE);
		}
	}
}
