/*
 * Shows a gallery as a grid whose column width is a third of the screen, paging through a source
 * with infinite scroll. load raises loading, shows the progress dialog and starts a GalleryLoader
 * thread; showError clears loading and offers a reload of the same page. query starts as the
 * action's sourceId and becomes an album id when a cover is tapped. items and covers hold the two
 * kinds of cells, and static accessors expose them, the grid and the reset state.
 */
package cn.ralrotra.client904434;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.GalleryLoader;
import unnamed.GalleryPage;
import unnamed.GridItem;
import unnamed.ThumbItem;
import unnamed.ImageDownloader;

/**
 * Gallery (type 5): a grid of pictures, or of album covers when the answer has no pictures. A
 * picture opens its action; a cover shows that album's pictures; the next page loads on scroll.
 */
public class CListGalleryActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener,
		AdapterView.OnItemClickListener, DialogInterface.OnClickListener, AbsListView.OnScrollListener {
	public GalleryPage data;
	public boolean firstLoad = true;
	public final Handler handler = new Handler();
	public boolean innerMode;
	/**
	 * Set by load and cleared by showError; onScroll and cover taps skip while it is set, so loads
	 * do not overlap.
	 */
	public boolean loading;
	public int page = 1;
	public int pageCount;
	public ProgressDialog progressDialog;
	/**
	 * The id sent to the server: the action's sourceId at first, then the tapped cover's id.
	 */
	public String query;
	public ImageDownloader imageDownload;
	public Bitmap graybmp;
	public int columnWidth;
	GridView gridView;
	AlertDialog errorDialog;
	final ArrayList<GridItem> items = new ArrayList<GridItem>();
	final ArrayList<ThumbItem> covers = new ArrayList<ThumbItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageDownload = new ImageDownloader(this);
		// Placeholder bitmap shown until a picture arrives.
		graybmp = CListGridActivity.grayBitmap();
		innerMode = getIntent().getBooleanExtra("InnerMode", false);
		query = String.valueOf(((ActionItem) getIntent().getSerializableExtra("ActionItem")).sourceId);
		gridView = (GridView) View.inflate(this, R.layout.grid, null);
		// A third of the screen width in dip, minus 10, converted to pixels. For example, a 360dip
		// screen gives 120 - 10 = 110dip.
		columnWidth = DensityUtil.dip2px(this, DensityUtil.getScreenWidthDip(this) / 3 - 10);
		gridView.setColumnWidth(columnWidth);
		gridView.setOnItemClickListener(this);
		// Touches on the grid close the menu, through onTouch.
		gridView.setOnTouchListener(this);
		gridView.setOnScrollListener(this);
		mainview.removeAllViews();
		mainview.addView(gridView);
		// A standalone page builds its own title bar with a back button and a menu button.
		if (!innerMode) {
			initView();
			leftLayout.setVisibility(View.VISIBLE);
			titlebar.setVisibility(View.VISIBLE);
			btn_left.setImageDrawable(getResources().getDrawable(R.drawable.back_btn));
			btn_left.setOnClickListener(this);
			btn_menu.setOnClickListener(this);
			titlebar.setOnTouchListener(this);
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.PleaseWait));
		load();
	}

	/** Loads page {@code page} of {@code query}. */
	void load() {
		// Set before the thread starts, so a scroll event that arrives meanwhile cannot start a
		// second load.
		loading = true;
		progressDialog.show();
		new Thread(new GalleryLoader(this)).start();
	}

	/** A failed load, with a retry of the same page. */
	public void showError(String message) {
		loading = false;
		progressDialog.dismiss();
		// The reload button calls this activity's DialogInterface onClick, which reloads with page
		// unchanged, so the failed page is retried.
		errorDialog = new AlertDialog.Builder(this).setTitle(R.string.alert_title).setMessage(message)
				.setPositiveButton(R.string.reload, this).setNegativeButton(R.string.alert_dialog_cancel, null).show();
	}

	/** The error dialog of an earlier load, closed once a load succeeds. */
	public static void dismissError(CListGalleryActivity a) {
		if (a.errorDialog != null && a.errorDialog.isShowing())
			a.errorDialog.dismiss();
	}

	public static ArrayList getItems(CListGalleryActivity a) {
		return a.items;
	}

	public static ArrayList getCovers(CListGalleryActivity a) {
		return a.covers;
	}

	public static AdapterView getListView(CListGalleryActivity a) {
		return a.gridView;
	}

	/** Page 1 replaces what is shown; later pages are appended. */
	public static boolean isReset(CListGalleryActivity a) {
		// Pages 0 and 1 both count as a reset.
		return a.page <= 1;
	}

	/** The menu button shows only when the page has menu rows. */
	public static void updateMode(CListGalleryActivity a, ArrayList menuItems) {
		// In inner mode this screen has no menu button of its own.
		if (!a.innerMode)
			a.btn_menu.setVisibility(menuItems.size() > 0 ? View.VISIBLE : View.GONE);
	}

	public void showState(ArrayList menuItems) {
		updateMode(this, menuItems);
	}

	/** The first of the actions flagged default, else the first; null for none. */
	static ActionItem defaultAction(ArrayList<ActionItem> actions) {
		// For example, with [a, b(default), c(default)] the result is b; with no default it is a;
		// an empty list gives null.
		for (int i = 0; i < actions.size(); i++)
			if (actions.get(i).isDefault)
				return actions.get(i);
		return actions.size() > 0 ? actions.get(0) : null;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (item instanceof GridItem) {
			ActionItem action = defaultAction(((GridItem) item).actions);
			if (action != null)
				ActionHelper.open(this, action);
		} else if (item instanceof ThumbItem && !loading) {
			query = String.valueOf(((ThumbItem) item).id);
			page = 1;
			load();
		}
	}

	public void onClick(View v) {
		// Only the back and menu buttons use this listener, so any view other than the back button
		// toggles the menu.
		if (v == btn_left)
			finish();
		else
			menuBar.toggle();
	}

	/**
	 * Returning false lets the grid and title bar still handle the touch.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if (innerMode)
			ContentActivityGroup.menuBar.hide();
		else
			menuBar.hide();
		return false;
	}

	/**
	 * Reload button of the error dialog.
	 */
	public void onClick(DialogInterface dialog, int which) {
		load();
	}

	public void onScroll(AbsListView view, int first, int visible, int total) {
		// A load starts when the grid overflows the screen, the last cell is visible, pages remain
		// and nothing is loading. For example, first 6 and visible 9 of total 15 loads page + 1.
		if (visible < total && first + visible == total && page < pageCount && !loading) {
			page++;
			load();
		}
	}

	public void onScrollStateChanged(AbsListView view, int state) {
	}
}
