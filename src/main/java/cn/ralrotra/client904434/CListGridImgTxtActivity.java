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
import unnamed.ImageDownloader;
import unnamed.ListGridLayout;
import unnamed.ListPage;
import unnamed.PageLoadTask;

/**
 * Image-text grid (type 4): full-width image and text cells, or covers when a page has none; a
 * cover or a category row reloads the grid from page 1, the next page loads on scroll.
 */
public class CListGridImgTxtActivity extends BaseActivity {
	public boolean innerMode;
	public GridView gridView;
	public ActionItem actionItem;
	public int screenWidth;
	public ProgressDialog progressDialog;
	public boolean isLoading;
	public int pageIndex = 1;
	public int pageCount;
	public ListPage pageData;
	public int listId;
	public final Request request = new Request();
	public boolean forceRefresh;
	public final Handler handler = new Handler();
	public ImageDownloader imageDownload;
	public Bitmap graybmp;
	boolean refresh;
	final ArrayList<GridItem> imageTextItems = new ArrayList<GridItem>();
	final ArrayList<ThumbItem> imageItems = new ArrayList<ThumbItem>();
	ArrayList<ActionItem> categories = new ArrayList<ActionItem>();

	/** The list request: coverId is sent as the category. */
	public static final class Request {
		public int coverId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageDownload = new ImageDownloader(this);
		graybmp = CListGridActivity.grayBitmap();
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// The list and category start from the launching item. loadActionItem later resets both
		// from actionItem.
		listId = item.sourceId;
		request.coverId = item.categoryId;
		mainview.removeAllViews();
		mainview.addView(new ListGridLayout(this, this));
	}

	public static Runnable createLoader(CListGridImgTxtActivity a) {
		return new PageLoadTask(a);
	}

	public static ArrayList getImageTextItems(CListGridImgTxtActivity a) {
		return a.imageTextItems;
	}

	public static ArrayList getImageItems(CListGridImgTxtActivity a) {
		return a.imageItems;
	}

	public static int getSelectedIndex(CListGridImgTxtActivity a) {
		// -1 when no category row matches actionItem.
		return CListGridActivity.indexOf(a.categories, a.actionItem);
	}

	/** Closes the page menu before an action or a reload. */
	public static void prepareAction(CListGridImgTxtActivity a) {
		if (a.innerMode)
			ContentActivityGroup.menuBar.hide();
		else
			a.menuBar.hide();
	}

	/** Reloads the grid from page 1 for {@code actionItem}, bypassing the stored copy. */
	public static void loadActionItem(CListGridImgTxtActivity a, Context context) {
		// The source and category are copied into the request before the reload, so the load asks
		// for the new item.
		a.listId = a.actionItem.sourceId;
		a.request.coverId = a.actionItem.categoryId;
		a.pageIndex = 1;
		a.refresh = true;
		a.forceRefresh = true;
		a.progressDialog.show();
		new Thread(createLoader(a)).start();
	}

	public static void setRefresh(CListGridImgTxtActivity a, boolean refresh) {
		a.refresh = refresh;
	}

	public static boolean isRefreshing(CListGridImgTxtActivity a) {
		return a.refresh;
	}

	/** Category rows of a later page. */
	public static void updateContent(CListGridImgTxtActivity a, ArrayList items) {
		a.categories = items;
	}

	/** Category rows of the first page shown. */
	public void initContent(ArrayList items) {
		categories = items;
	}
}
