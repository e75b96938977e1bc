/*
 * Shows a single-row list of payment choices and, through initView, a title bar whose back button
 * finishes the screen and whose menu is hidden. The title comes from the ActionItem or a default
 * string. PayResultHandler receives this activity, and the pay response and progress dialog are
 * stored and read through the static accessors. dismissProgress closes whatever dialog was stored
 * last.
 */
package cn.ralrotra.client904434;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayAdapter;
import unnamed.PayItem;
import unnamed.PayResponse;
import unnamed.PayResultHandler;

// Payment choice for the ActionItem it was opened with; the result code is the item's uiControl.
public class PaylistActivity extends BaseActivity {

	public ArrayList<PayItem> payList = new ArrayList<PayItem>();
	public ActionItem actionItem;
	/**
	 * Created when the activity is constructed on the main thread, so the results it handles
	 * arrive on the UI thread.
	 */
	private Handler payHandler = new PayResultHandler(this);
	private PayResponse payResponse;
	private ProgressDialog progressDialog;

	public static Handler getPayHandler(PaylistActivity activity) {
		return activity.payHandler;
	}

	public static PayResponse getPayResponse(PaylistActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(PaylistActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}

	public void dismissProgress() {
		// The null check means dismissProgress works when no dialog was set, or when it is called
		// twice; the field is cleared in both cases.
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// The only entry is online payment, with type 1.
		payList.add(new PayItem(this, getString(R.string.pay_online), 1));
		ListView list = new ListView(this);
		list.setAdapter(new PayAdapter(this, this));
		mainview.removeAllViews();
		mainview.addView(list);
		// btn_left, titleText and the bars are used only after initView().
		initView();
		leftLayout.setVisibility(View.VISIBLE);
		titlebar.setVisibility(View.VISIBLE);
		menuBar.setVisibility(View.GONE);
		btn_menu.setVisibility(View.GONE);
		btn_left.setImageDrawable(getResources().getDrawable(R.drawable.back));
		btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Falls back to the pay title when there is no ActionItem, or when its title is null or
		// empty.
		titleText.setText(actionItem != null && actionItem.title != null && !actionItem.title.equals("") ? actionItem.title
				: getString(R.string.pay_title));
	}
}
