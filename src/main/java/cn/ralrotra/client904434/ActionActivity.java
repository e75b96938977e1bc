/*
 * Runs one server action step by step: it fetches a tree of folders and their items, lets the user
 * search the folders, open one and optionally pick an item, then submits text with an optional
 * attached file. getLoadTask's Runnable fetches the tree and posts it through handler to show,
 * which wires every listener and panel. refresh and fill rebuild both lists from the search and
 * filter boxes. getActionTask reads the selection and text on the UI thread before uploading
 * elsewhere. show and the submit result both dismiss progressDialog, so it must be set before
 * either runs.
 */
package cn.ralrotra.client904434;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionActivityLayout;
import unnamed.ActionSubmitClickListener;
import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.AppConfig;
import unnamed.AppHelper;
import unnamed.BackToListListener;
import unnamed.CameraClickListener;
import unnamed.ClearSelectionListener;
import unnamed.HttpClient;
import unnamed.InputEditorListener;
import unnamed.OpenFileListListener;
import unnamed.SearchEditorListener;
import unnamed.TextEditorListener;

/**
 * Type 13: search the action's folders, open one, pick an item in it, then send a text with an
 * optional photo (camera, request 1) or file (FileListActivity, request 3).
 */
public class ActionActivity extends BaseActivity {
	/**
	 * show casts this view's parent to ActionActivityLayout for the submit listener, so it must be
	 * set, with such a parent, before show runs.
	 */
	public LinearLayout actionLayout;
	public ProgressDialog progressDialog;
	/**
	 * Set to true only by a successful show; a failed load leaves it false.
	 */
	public boolean loaded;
	/**
	 * Both hold Entry objects. selectedItem null means no item was picked and is sent as an empty
	 * ItemID. getActionTask casts selectedFolder without a null check, so a folder must be chosen
	 * before the task is built.
	 */
	public Object selectedFolder, selectedItem;
	public View searchPanel, resultPanel, filterPanel, inputPanel, listPanel, itemPanel;
	/**
	 * When true, show leaves the title and the menu bar untouched.
	 */
	private boolean innerMode;
	private ActionItem actionItem;
	private ArrayList<ActionItem> menuItems;
	/**
	 * Root of the loaded tree; refresh reads its items, so refresh only works after a successful
	 * show.
	 */
	private Entry page;
	/**
	 * Path of the file to upload; when empty, the submit request carries no body bytes.
	 */
	private String attachment = "";
	/**
	 * Created with the activity on the UI thread, so posted Runnables run there; both worker tasks
	 * post their results through it.
	 */
	private final Handler handler = new Handler();

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Unchecked cast of the menu rows passed by startAction.
		menuItems = (ArrayList<ActionItem>) getIntent().getSerializableExtra("MenuItems");
		// Replaces whatever the base frame put in the body with this screen's layout.
		mainview.removeAllViews();
		mainview.addView(new ActionActivityLayout(this, this));
	}

	public static void setInnerMode(ActionActivity a, boolean innerMode) {
		a.innerMode = innerMode;
	}

	public static boolean isInnerMode(ActionActivity a) {
		return a.innerMode;
	}

	/** Opens the action from a menu row; items is that menu, shown on the action's own menu bar. */
	public static void startAction(Activity from, Context ctx, ActionItem item, ArrayList items) {
		Intent intent = new Intent(ctx, ActionActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("MenuItems", items);
		// The caller gets request code 60234 back in its onActivityResult when this screen
		// finishes.
		from.startActivityForResult(intent, 60234);
	}

	public static Runnable getLoadTask(final ActionActivity a) {
		return new Runnable() {
			public void run() {
				Entry data = null;
				try {
					// The action and source ids go into the query unencoded, followed by the
					// common parameters.
					JSONObject o = new JSONObject(HttpClient.request(a, AppConfig.getServerUrl(a, "") + "/content/Action."
							+ AppConfig.pageExt + "?ActionID=" + a.actionItem.actionId + "&SourceID="
							+ a.actionItem.sourceId + AppConfig.getCommonParams(a), 0, false, true));
					// An answer whose status says no (e.g. no such action) is a failure too.
					JSONObject status = o.optJSONObject("status");
					// optBoolean gives false for a missing key, so a status object without
					// "success" also fails; an answer with no status object is accepted.
					if (status != null && !status.optBoolean("success"))
						throw new JSONException(status.optString("message"));
					data = new Entry(o);
				} catch (Exception e) {
					// Any failure leaves data null, and show then reports load_failed.
					AppHelper.log("ActionActivity", "load failed: " + e);
				}
				final Entry result = data;
				a.handler.post(new Runnable() {
					public void run() {
						a.show(result);
					}
				});
			}
		};
	}

	/** Sends the chosen folder and item, the text and the attachment's bytes; read on the UI thread. */
	public static Runnable getActionTask(final ActionActivity a) {
		// The views are read here, on the calling UI thread, because the returned Runnable runs on
		// another thread.
		final String text = ((EditText) a.findViewById(R.id.action_input_text)).getText().toString();
		final String folder = ((Entry) a.selectedFolder).id;
		final String item = a.selectedItem == null ? "" : ((Entry) a.selectedItem).id;
		// Snapshot of the path, so changing the attachment after this call does not affect this
		// upload.
		final String file = a.attachment;
		return new Runnable() {
			public void run() {
				ApiResult result = null;
				try {
					// Folder, item, text and the file's last path segment go into the query
					// string, UTF-8 encoded; the file bytes go in the body.
					HttpURLConnection c = (HttpURLConnection) new URL(AppConfig.getServerUrl(a, "") + "/content/ActionSubmit."
							+ AppConfig.pageExt + "?ActionID=" + a.actionItem.actionId + "&SourceID=" + a.actionItem.sourceId
							+ "&FolderID=" + URLEncoder.encode(folder, "UTF-8") + "&ItemID=" + URLEncoder.encode(item, "UTF-8")
							+ "&Text=" + URLEncoder.encode(text, "UTF-8") + "&FileName="
							+ URLEncoder.encode(new File(file).getName(), "UTF-8") + AppConfig.getCommonParams(a)).openConnection();
					// Turning on output makes HttpURLConnection send the request as a POST with a
					// body.
					c.setDoOutput(true);
					c.setRequestProperty("Content-Type", "application/octet-stream");
					OutputStream out = c.getOutputStream();
					// Without an attachment nothing is written, but the stream is still closed
					// below so the request is sent with an empty body.
					if (file.length() > 0) {
						InputStream in = new FileInputStream(file);
						byte[] buf = new byte[8192];
						// Copies in 8192-byte chunks until read returns -1 at the end of the file.
						for (int n; (n = in.read(buf)) > 0;)
							out.write(buf, 0, n);
						in.close();
					}
					out.close();
					// The \A delimiter makes the whole response one token; an empty response
					// throws, which lands in the catch as a failure.
					result = new ApiResult(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
					c.disconnect();
				} catch (Exception e) {
					// result stays null, which the UI step below treats as a failure.
					AppHelper.log("ActionActivity", "action failed: " + e);
				}
				final ApiResult r = result;
				a.handler.post(new Runnable() {
					public void run() {
						a.progressDialog.dismiss();
						boolean ok = r != null && r.status.success;
						// The server's message wins when it is non-empty; otherwise a local
						// string. For example, success with an empty message shows action_done.
						String msg = r != null && r.status.message.length() > 0 ? r.status.message
								: a.getString(ok ? R.string.action_done : R.string.action_failed);
						Toast.makeText(a, msg, Toast.LENGTH_LONG).show();
						// Text and attachment are cleared only on success, so a failed send can be
						// retried as it is.
						if (ok) {
							((EditText) a.findViewById(R.id.action_input_text)).setText("");
							a.setAttachment("");
						}
					}
				});
			}
		};
	}

	private void show(Entry data) {
		progressDialog.dismiss();
		// On failure nothing is wired and loaded stays false.
		if (data == null) {
			Toast.makeText(this, R.string.load_failed, Toast.LENGTH_LONG).show();
			return;
		}
		page = data;
		loaded = true;
		// An inner-mode page has no title bar of its own.
		if (!innerMode) {
			titleText.setText(data.name);
			menuBar.setlistAdapter(this, menuItems);
		}
		// The panel fields must be looked up before the list listener below uses them.
		searchPanel = findViewById(R.id.action_search_panel);
		resultPanel = findViewById(R.id.action_result_list);
		filterPanel = findViewById(R.id.action_filter_panel);
		inputPanel = findViewById(R.id.action_input_panel);
		listPanel = findViewById(R.id.action_list_panel);
		itemPanel = findViewById(R.id.action_item_panel);
		((EditText) findViewById(R.id.action_search_text)).setOnEditorActionListener(new SearchEditorListener(this));
		((EditText) findViewById(R.id.action_filter_text)).setOnEditorActionListener(new TextEditorListener(this));
		((EditText) findViewById(R.id.action_input_text)).setOnEditorActionListener(new InputEditorListener(this));
		findViewById(R.id.action_back_button).setOnClickListener(new BackToListListener(this));
		findViewById(R.id.action_reselect).setOnClickListener(new ClearSelectionListener(this));
		findViewById(R.id.action_camera).setOnClickListener(new CameraClickListener(this));
		findViewById(R.id.action_file).setOnClickListener(new OpenFileListListener(this));
		// The submit listener gets the layout that contains actionLayout, not the activity.
		findViewById(R.id.action_submit).setOnClickListener(new ActionSubmitClickListener((ActionActivityLayout) actionLayout.getParent()));
		// Search and filter buttons share one listener; refresh refilters both lists.
		View.OnClickListener filter = new View.OnClickListener() {
			public void onClick(View v) {
				refresh();
			}
		};
		findViewById(R.id.action_search_button).setOnClickListener(filter);
		findViewById(R.id.action_filter_button).setOnClickListener(filter);
		// One listener serves both lists; a click from resultPanel picks a folder, a click from
		// any other list picks an item.
		AdapterView.OnItemClickListener pick = new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Entry e = (Entry) parent.getItemAtPosition(position);
				if (parent == resultPanel) {
					selectedFolder = e;
					// A new folder drops any item picked in the previous one.
					selectedItem = null;
					((TextView) findViewById(R.id.action_folder_name)).setText(e.name);
					((EditText) findViewById(R.id.action_filter_text)).setText("");
					refresh();
					// Leaves folder search and shows the filter box, the text input and the item
					// list.
					searchPanel.setVisibility(View.GONE);
					resultPanel.setVisibility(View.GONE);
					filterPanel.setVisibility(View.VISIBLE);
					inputPanel.setVisibility(View.VISIBLE);
					listPanel.setVisibility(View.VISIBLE);
					itemPanel.setVisibility(View.GONE);
				} else {
					selectedItem = e;
					((TextView) findViewById(R.id.action_item_name)).setText(e.summary.length() > 0 ? e.name + "\n" + e.summary : e.name);
					listPanel.setVisibility(View.GONE);
					itemPanel.setVisibility(View.VISIBLE);
				}
			}
		};
		((ListView) resultPanel).setOnItemClickListener(pick);
		((ListView) findViewById(R.id.action_item_list)).setOnItemClickListener(pick);
		// First fill with empty boxes shows every folder; only the search panel and the folder
		// list are made visible here.
		refresh();
		searchPanel.setVisibility(View.VISIBLE);
		resultPanel.setVisibility(View.VISIBLE);
	}

	/** Lists the folders matching the search text, and the open folder's items matching the filter. */
	private void refresh() {
		// The item list is refilled only while a folder is open.
		fill(R.id.action_result_list, page.items, R.id.action_search_text);
		if (selectedFolder != null)
			fill(R.id.action_item_list, ((Entry) selectedFolder).items, R.id.action_filter_text);
	}

	/**
	 * Case-insensitive substring match after trimming; an empty query matches every entry. For
	 * example, " Doc " becomes "doc" and matches "My Documents". Rows show Entry.toString, the
	 * name.
	 */
	private void fill(int listId, ArrayList<Entry> entries, int queryId) {
		String q = ((EditText) findViewById(queryId)).getText().toString().trim().toLowerCase();
		ArrayList<Entry> shown = new ArrayList<Entry>();
		for (Entry e : entries)
			if (e.name.toLowerCase().contains(q))
				shown.add(e);
		((ListView) findViewById(listId)).setAdapter(new ArrayAdapter<Entry>(this, android.R.layout.simple_list_item_1, shown));
	}

	private void setAttachment(String path) {
		attachment = path;
		((TextView) findViewById(R.id.action_attach_text)).setText(new File(path).getName());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed result leaves the current attachment as it is.
		if (resultCode != RESULT_OK)
			return;
		// The camera wrote the picture where CameraClickListener pointed it.
		if (requestCode == 1)
			setAttachment(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + getPackageName() + "/files/camera.jpg");
		else if (requestCode == 3 && data != null)
			setAttachment(data.getStringExtra("FilePath"));
	}

	/** A folder (with its items) or an item; the answer's root is one too: its name is the title. */
	static final class Entry {
		/**
		 * optString gives an empty string for a missing key, so these fields are never null.
		 */
		final String id, name, summary;
		final ArrayList<Entry> items = new ArrayList<Entry>();

		Entry(JSONObject o) {
			id = o.optString("id");
			name = o.optString("name");
			summary = o.optString("summary");
			JSONArray a = o.optJSONArray("items");
			// Builds the items recursively; a missing "items" array leaves the list empty.
			for (int i = 0; a != null && i < a.length(); i++)
				items.add(new Entry(a.optJSONObject(i)));
		}

		@Override
		public String toString() {
			// ArrayAdapter shows this value as the row text.
			return name;
		}
	}
}
