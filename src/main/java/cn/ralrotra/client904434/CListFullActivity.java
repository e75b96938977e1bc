package cn.ralrotra.client904434;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppHelper;
import unnamed.CListFullLayout;
import unnamed.ImageDownloader;
import unnamed.ListFullAdapter;
import unnamed.ListPage;

/** Full list of actions (type 2): one row per ActionItem, the next page loads on scroll. */
public class CListFullActivity extends BaseActivity {
	public boolean innerMode;
	public ListView listView;
	public ActionItem actionItem;
	public int page = 1;
	public int pageCount;
	public boolean loading;
	public ImageDownloader imageDownload;
	final Handler handler = new Handler();
	final ArrayList<ActionItem> rows = new ArrayList<ActionItem>();
	ListFullAdapter adapter;
	View footer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageDownload = new ImageDownloader(this);
		mainview.removeAllViews();
		mainview.addView(new CListFullLayout(this, this));
	}

	/** Adds the footer row the scroll listener reads and the adapter the loader fills. */
	public static void prepareList(CListFullActivity a) {
		// The footer is inflated once. showFooter adds it back whenever it has been removed.
		a.footer = View.inflate(a, R.layout.footer_more, null);
		// The list starts in the "wait" state until the first page arrives.
		showFooter(a, false);
		a.adapter = new ListFullAdapter(a, a, a.rows);
		a.listView.setAdapter(a.adapter);
	}

	/** Loads page {@code page} of the list on the calling thread, then shows it on the UI thread. */
	public static Runnable createLoader(final CListFullActivity a) {
		return new Runnable() {
			public void run() {
				// loading is cleared only by PageShow on the UI thread, once the page or error row
				// is in place.
				a.loading = true;
				ListPage data = null;
				int error = 0;
				try {
					data = AppHelper.loadListPage(a, a.actionItem.sourceId, a.page, a.actionItem.categoryId, false);
					if (!data.status.success)
						error = 100;
				} catch (Exception e) {
					AppHelper.log("CListFull", "load failed: " + e);
					error = 102;
				}
				a.handler.post(new PageShow(a, data, error));
			}
		};
	}

	/** Retry from the network-fail row: drops the error row and loads the same page again. */
	public static void reload(CListFullActivity a, Context context) {
		// While a load runs, a retry is ignored so the same page is not added twice.
		if (a.loading)
			return;
		dropErrorRows(a);
		showFooter(a, false);
		new Thread(createLoader(a)).start();
	}

	public static void setLoading(CListFullActivity a, boolean loading) {
		a.loading = loading;
	}

	static void dropErrorRows(CListFullActivity a) {
		// Walking backwards keeps removals from shifting rows not yet checked.
		for (int i = a.rows.size() - 1; i >= 0; i--)
			if (a.rows.get(i).type == 100 || a.rows.get(i).type == 102)
				a.rows.remove(i);
		a.adapter.notifyDataSetChanged();
	}

	/** Footer states: "more" (label and arrow) or "wait" (spinner). */
	static void showFooter(CListFullActivity a, boolean more) {
		// The footer can be removed on the last page, so it is added back here before its state is
		// set.
		if (a.listView.getFooterViewsCount() == 0)
			a.listView.addFooterView(a.footer, null, false);
		a.footer.findViewById(R.id.ItemText).setVisibility(more ? View.VISIBLE : View.GONE);
		a.footer.findViewById(R.id.iLoading).setVisibility(more ? View.VISIBLE : View.GONE);
		a.footer.findViewById(R.id.iWaiting).setVisibility(more ? View.GONE : View.VISIBLE);
	}

	/** Appends a loaded page (or an error row) and sets title, menu and footer. */
	static final class PageShow implements Runnable {
		private final CListFullActivity a;
		private final ListPage data;
		private final int error;

		PageShow(CListFullActivity a, ListPage data, int error) {
			this.a = a;
			this.data = data;
			this.error = error;
		}

		public void run() {
			if (error != 0) {
				ActionItem row = new ActionItem();
				row.type = error;
				a.rows.add(row);
				a.pageCount = a.page; // no paging past an error row until its retry succeeds
			} else {
				a.rows.addAll(data.items);
				a.pageCount = data.paging.pageCount;
				// The page number follows the server's index, not only the one asked for.
				a.page = data.paging.pageIndex;
				if (a.innerMode) {
					ContentActivityGroup.menuBar.setlistAdapter(a, data.menuItems);
					ContentActivityGroup.titleText.setText(Html.fromHtml(data.title));
				} else {
					a.menuBar.setlistAdapter(a, data.menuItems);
					a.titleText.setText(Html.fromHtml(data.title));
				}
			}
			// The footer stays while pages remain. For example, page 3 of pageCount 3 removes it.
			if (a.page < a.pageCount)
				showFooter(a, true);
			else
				a.listView.removeFooterView(a.footer);
			a.adapter.notifyDataSetChanged();
			a.loading = false;
		}
	}
}
