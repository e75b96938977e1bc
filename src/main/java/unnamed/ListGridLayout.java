/*
 * Builds the image-and-text grid screen of a CListGridImgTxtActivity by inflating alist into
 * itself. It sets the activity's innerMode, gridView, actionItem, screenWidth and progressDialog.
 * In inner mode only a touch listener is added to the grid. Otherwise the title bar, back and menu
 * buttons are shown and wired, and touches on the title or grid hide the menu bar. It then shows a
 * cancelable spinner and starts the activity's loader on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import cn.ralrotra.client904434.CListGridImgTxtActivity;
import cn.ralrotra.client904434.CheckAlarmReceiver;
import cn.ralrotra.client904434.R;

public final class ListGridLayout extends RelativeLayout {
	final CListGridImgTxtActivity activity;

	public ListGridLayout(CListGridImgTxtActivity listActivity,
			Context context) {
		super(context);
		activity = listActivity;
		inflate(context, R.layout.alist, this);
		activity.innerMode = activity.getIntent().getBooleanExtra("InnerMode", false);
		// Opening this screen resets the alarm receiver's notify count to zero.
		CheckAlarmReceiver.notifyCount = 0;
		activity.gridView = (GridView) findViewById(R.id.imgtxtGrid);
		activity.actionItem = (ActionItem) activity.getIntent().getSerializableExtra(
				"ActionItem");
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		int width = metrics.widthPixels;
		// A reported width of zero falls back to 280 pixels.
		if (width == 0)
			width = 280;
		// screenWidth is in pixels, taken from the display metrics.
		activity.screenWidth = width;

		if (activity.innerMode) {
			activity.gridView
					.setOnTouchListener(new ListGridInnerTouchListener(this, activity));
		} else {
			// initView runs before leftLayout, titlebar and the buttons are used.
			activity.initView();
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);
			activity.btn_left.setImageDrawable(getResources().getDrawable(
					R.drawable.feature_arrow_right));
			activity.btn_left
					.setOnClickListener(new ListGridBackClickListener(this, activity));
			activity.btn_menu.setOnClickListener(new ListGridMenuClickListener(this, activity));
			activity.titlebar.setOnTouchListener(new TitleTouchListener(this, activity));
			activity.gridView.setOnTouchListener(new GridTouchListener(this, activity));
		}
		// The scroll listener is attached in both modes, unlike the touch listeners.
		activity.gridView.setOnScrollListener(new ListGridLoadMoreListener(this, activity));
		activity.progressDialog = new ProgressDialog(context);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setMessage(activity.getString(R.string.PleaseWait));
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.setCanceledOnTouchOutside(true);
		activity.progressDialog.show();
		(new Thread(CListGridImgTxtActivity.createLoader(activity))).start();
	}
}
