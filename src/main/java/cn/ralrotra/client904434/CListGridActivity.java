package cn.ralrotra.client904434;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.GridItem;
import unnamed.ThumbItem;
import unnamed.GridModeLayout;
import unnamed.ImageDownloader;
import unnamed.ListPage;
import unnamed.GridLoadRunnable;

/**
 * Image grid (type 3): three columns of images, or thumbs when a page has none; a thumb or a
 * category row reloads the grid for that category, the next page loads on scroll.
 */
public class CListGridActivity extends BaseActivity {
	public boolean innerMode;
	public GridView gridView;
	public ActionItem actionItem;
	public int columnWidth;
	public ProgressDialog progressDialog;
	public int currentPage = 1;
	public int pageCount;
	public boolean loading;
	public ListPage listData;
	public ImageDownloader imageDownload;
	public Bitmap graybmp;
	public final Handler handler = new Handler();
	boolean refresh;
	final ArrayList<GridItem> images = new ArrayList<GridItem>();
	final ArrayList<ThumbItem> thumbs = new ArrayList<ThumbItem>();
	ArrayList<ActionItem> categories = new ArrayList<ActionItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageDownload = new ImageDownloader(this);
		graybmp = grayBitmap();
		mainview.removeAllViews();
		mainview.addView(new GridModeLayout(this, this));
	}

	/** The placeholder shown until an image arrives. */
	static Bitmap grayBitmap() {
		Bitmap b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		// An opaque light gray pixel, stretched by the view that shows it.
		b.eraseColor(0xFFDDDDDD);
		return b;
	}

	public static Runnable getLoadTask(CListGridActivity a) {
		return new GridLoadRunnable(a);
	}

	public static ArrayList getImageItems(CListGridActivity a) {
		return a.images;
	}

	public static ArrayList getThumbItems(CListGridActivity a) {
		return a.thumbs;
	}

	/** The category row of the current action item, or -1. */
	public static int getSelectedIndex(CListGridActivity a) {
		return indexOf(a.categories, a.actionItem);
	}

	static int indexOf(ArrayList<ActionItem> list, ActionItem item) {
		for (int i = 0; i < list.size(); i++) {
			ActionItem c = list.get(i);
			// A copy of an item still matches its row when type, source and category agree.
			if (c == item || (c.type == item.type && c.sourceId == item.sourceId && c.categoryId == item.categoryId))
				return i;
		}
		return -1;
	}

	/** Closes the page menu before another action or category takes over. */
	public static void beforeNavigate(CListGridActivity a) {
		if (a.innerMode)
			ContentActivityGroup.menuBar.hide();
		else
			a.menuBar.hide();
	}

	/** Reloads the grid from page 1 for {@code actionItem}. */
	public static void loadActionItem(CListGridActivity a, Context context) {
		// Page 1 and the refresh flag are set before the thread starts, so the load reads them.
		a.currentPage = 1;
		a.refresh = true;
		a.progressDialog.show();
		new Thread(getLoadTask(a)).start();
	}

	public static void setRefresh(CListGridActivity a, boolean refresh) {
		a.refresh = refresh;
	}

	public static boolean isRefresh(CListGridActivity a) {
		return a.refresh;
	}

	/** Category rows of a later page. */
	public static void refreshMenuItems(CListGridActivity a, ArrayList items) {
		// The given list itself is kept, and getSelectedIndex searches it.
		a.categories = items;
	}

	/** Category rows of the first page shown. */
	public void showMenuItems(ArrayList items) {
		categories = items;
	}
}
