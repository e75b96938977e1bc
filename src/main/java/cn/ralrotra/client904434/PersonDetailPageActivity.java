/*
 * Lists a person's rows and opens the action of the row that is tapped. onCreate reads InnerMode
 * and the ActionItem, inflates the list, sets up its own title bar only when it is not inner, and
 * calls load. load shows the progress dialog and runs PersonDetailLoader on a new thread.
 * bindPerson and setTitle post to the UI-thread handler, so any thread can call them. showError
 * stops loading and offers a retry. This one class is its own listener for clicks, touches,
 * list-item clicks and the retry dialog.
 */
package cn.ralrotra.client904434;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.DetailPage;
import unnamed.PersonDetailLoader;

/**
 * Person page (type 9): the person's rows, each opening its action.
 */
public class PersonDetailPageActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener,
		AdapterView.OnItemClickListener, DialogInterface.OnClickListener {
	/**
	 * Created with the activity on the main thread, so everything posted to it runs on the UI
	 * thread.
	 */
	final Handler handler = new Handler();
	boolean innerMode;
	boolean loading;
	ActionItem actionItem;
	PageInfo info;
	DetailPage page;
	ProgressDialog progressDialog;
	ListView listView;
	ArrayList<ActionItem> rows = new ArrayList<ActionItem>();

	/** What the detail request is made of: ZID, SourceID and a raw "&k=v" tail. */
	public static final class PageInfo {
		public int zid;
		public int id;
		public String extra;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// In inner mode the title bar here is left alone, and titles and menu hiding go to
		// ContentActivityGroup's static views instead.
		innerMode = getIntent().getBooleanExtra("InnerMode", false);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		listView = (ListView) View.inflate(this, R.layout.cell_list_full, null);
		listView.setOnItemClickListener(this);
		listView.setOnTouchListener(this);
		mainview.removeAllViews();
		mainview.addView(listView);
		if (!innerMode) {
			initView();
			leftLayout.setVisibility(View.VISIBLE);
			titlebar.setVisibility(View.VISIBLE);
			btn_left.setImageDrawable(getResources().getDrawable(R.drawable.back_null));
			btn_left.setOnClickListener(this);
			btn_menu.setOnClickListener(this);
			titlebar.setOnTouchListener(this);
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.alert_detailpage_load));
		load();
	}

	/**
	 * Each call shows the dialog and starts a new loader thread; the retry button calls it again.
	 */
	void load() {
		progressDialog.show();
		new Thread(new PersonDetailLoader(this)).start();
	}

	public static Handler getHandler(PersonDetailPageActivity a) { return a.handler; }
	public static DetailPage getPage(PersonDetailPageActivity a) { return a.page; }
	public static void setPage(PersonDetailPageActivity a, DetailPage page) { a.page = page; }
	public static ProgressDialog getProgressDialog(PersonDetailPageActivity a) { return a.progressDialog; }
	public static boolean isInGroup(PersonDetailPageActivity a) { return a.innerMode; }
	public static boolean isLoading(PersonDetailPageActivity a) { return a.loading; }
	public static void setLoading(PersonDetailPageActivity a, boolean loading) { a.loading = loading; }

	/**
	 * Built lazily from the ActionItem (zid, sourceId, param) on the first call and cached, so
	 * every later call returns the same object.
	 */
	public static PageInfo getPageInfo(PersonDetailPageActivity a) {
		if (a.info == null) {
			a.info = new PageInfo();
			a.info.zid = a.actionItem.zid;
			a.info.id = a.actionItem.sourceId;
			a.info.extra = a.actionItem.param;
		}
		return a.info;
	}

	/** Shows the person's rows; called on the loading thread. */
	public static void bindPerson(final PersonDetailPageActivity a, final Context context, final ArrayList<ActionItem> items) {
		// rows and the adapter are replaced together in one UI-thread step, so a tapped position
		// always indexes the item whose title was shown.
		a.handler.post(new Runnable() {
			public void run() {
				ArrayList<String> titles = new ArrayList<String>();
				for (int i = 0; i < items.size(); i++)
					titles.add(items.get(i).title);
				a.rows = items;
				a.listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, titles));
			}
		});
	}

	/** A title for the page, from any thread. */
	public void setTitle(final String title) {
		handler.post(new Runnable() {
			public void run() {
				(innerMode ? ContentActivityGroup.titleText : titleText).setText(title);
			}
		});
	}

	/** A failed load, with a retry. */
	public void showError(String message) {
		// loading is cleared and the progress dialog closed before the alert is shown.
		loading = false;
		progressDialog.dismiss();
		new AlertDialog.Builder(this).setTitle(R.string.alert_title).setMessage(message)
				.setPositiveButton(R.string.reload, this).setNegativeButton(R.string.alert_dialog_cancel, null).show();
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The position indexes rows, which is in the same order as the titles in the adapter.
		ActionHelper.open(this, rows.get(position));
	}

	public void onClick(View v) {
		// Only btn_left and btn_menu have this listener, so any click other than back toggles the
		// menu.
		if (v == btn_left)
			finish();
		else
			menuBar.toggle();
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (innerMode)
			ContentActivityGroup.menuBar.hide();
		else
			menuBar.hide();
		// Returns false so the touch still reaches the list or title bar, and scrolling and clicks
		// keep working.
		return false;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Only the reload button uses this listener (cancel passes null), so every call here is a
		// retry.
		load();
	}
}
