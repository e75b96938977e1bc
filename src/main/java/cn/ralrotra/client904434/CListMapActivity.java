/*
 * Lists the places of a list source by title and opens a tapped place's action through
 * ActionHelper. load fetches page 1 only on a worker thread and posts either the page or an error
 * message through handler to show. An error shows a dialog whose reload button calls load again.
 * In inner mode the host group's menu bar and title are used instead of this screen's own.
 */
package cn.ralrotra.client904434;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.AppHelper;
import unnamed.CloseClickListener;
import unnamed.ListPage;
import unnamed.MapClickListener;

/**
 * Map list (type 6): the places of a list, each opening its action (a map card), with a close and
 * a menu button.
 */
public class CListMapActivity extends BaseActivity implements View.OnTouchListener, AdapterView.OnItemClickListener,
		DialogInterface.OnClickListener {
	final Handler handler = new Handler();
	boolean innerMode;
	ActionItem actionItem;
	ListView listView;
	ProgressDialog progressDialog;
	/**
	 * Replaced on each successful show; row positions in the list index it directly.
	 */
	ArrayList<ActionItem> places = new ArrayList<ActionItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
			btn_left.setImageDrawable(getResources().getDrawable(R.drawable.back_btn));
			btn_left.setOnClickListener(new CloseClickListener(this));
			btn_menu.setOnClickListener(new MapClickListener(this));
			titlebar.setOnTouchListener(this);
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.PleaseWait));
		load();
	}

	/** Loads the places on a worker thread and shows them, or the failure, on the UI thread. */
	void load() {
		progressDialog.show();
		new Thread(new Runnable() {
			public void run() {
				ListPage data = null;
				String error = null;
				try {
					data = AppHelper.loadListPage(CListMapActivity.this, actionItem.sourceId, 1, actionItem.categoryId, false);
					// A server failure carries the server's message, while an exception below
					// gives the generic network-error string.
					if (!data.status.success)
						error = data.status.message;
				} catch (Exception e) {
					AppHelper.log("CListMap", "load failed: " + e);
					error = getString(R.string.lists_net_error);
				}
				final ListPage page = data;
				final String message = error;
				handler.post(new Runnable() {
					public void run() {
						show(page, message);
					}
				});
			}
		}).start();
	}

	void show(ListPage page, String error) {
		progressDialog.dismiss();
		// On error the list and places keep their previous content.
		if (error != null) {
			new AlertDialog.Builder(this).setTitle(R.string.alert_title).setMessage(error)
					.setPositiveButton(R.string.reload, this).setNegativeButton(R.string.alert_dialog_cancel, null).show();
			return;
		}
		places = page.items;
		ArrayList<String> titles = new ArrayList<String>();
		for (int i = 0; i < places.size(); i++)
			titles.add(places.get(i).title);
		// Titles are added in the same order as places, so onItemClick can map a position to a
		// place.
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		(innerMode ? ContentActivityGroup.menuBar : menuBar).setlistAdapter(this, page.menuItems);
		(innerMode ? ContentActivityGroup.titleText : titleText).setText(Html.fromHtml(page.title));
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		ActionHelper.open(this, places.get(position));
	}

	public boolean onTouch(View v, MotionEvent event) {
		(innerMode ? ContentActivityGroup.menuBar : menuBar).hide();
		return false;
	}

	/**
	 * Reload button of the error dialog.
	 */
	public void onClick(DialogInterface dialog, int which) {
		load();
	}
}
