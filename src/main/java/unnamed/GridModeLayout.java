/*
 * Builds the image grid screen of a CListGridActivity by inflating the grid layout into itself. It
 * fills the activity's shared fields innerMode, gridView, actionItem, columnWidth and
 * progressDialog. Outside inner mode it also shows and wires the activity's title bar, back and
 * menu buttons; inner mode gets only a touch listener that hides the group menu bar. Finally it
 * shows a cancelable spinner and starts the activity's load task on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import cn.ralrotra.client904434.CListGridActivity;
import cn.ralrotra.client904434.CheckAlarmReceiver;
import cn.ralrotra.client904434.R;

public final class GridModeLayout extends RelativeLayout {
	final CListGridActivity activity;

	public GridModeLayout(CListGridActivity gridActivity, Context context) {
		super(context);
		activity = gridActivity;
		inflate(context, R.layout.grid, this);
		activity.innerMode = activity.getIntent().getBooleanExtra("InnerMode",
				false);
		// Opening the grid resets the alarm receiver's notify count to zero.
		CheckAlarmReceiver.notifyCount = 0;
		activity.gridView = (GridView) findViewById(R.id.imgorthumb_grid);

		if (activity.innerMode) {
			activity.gridView.setOnTouchListener(new GridInnerTouchListener(this, activity));
		} else {
			// initView runs before leftLayout, titlebar, btn_left and btn_menu are used below.
			activity.initView();
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);
			activity.btn_left.setImageDrawable(getResources().getDrawable(
					R.drawable.feature_arrow_right));
			activity.btn_left
					.setOnClickListener(new GridBackClickListener(this, activity));
			activity.btn_menu
					.setOnClickListener(new GridMenuClickListener(this, activity));
			activity.titlebar
					.setOnTouchListener(new GridTitleTouchListener(this, activity));
			activity.gridView.setOnTouchListener(new GridViewTouchListener(this, activity));
		}

		activity.actionItem = (ActionItem) activity.getIntent().getSerializableExtra(
				"ActionItem");

		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		int width = metrics.widthPixels;
		// three columns across the screen
		activity.columnWidth = DensityUtil.dip2px(context,
				DensityUtil.getScreenWidthDip(activity) / 3 - 10);
		// The width is one third of DensityUtil.getScreenWidthDip less 10, then passed through
		// DensityUtil.dip2px; for 360 that is 360 / 3 - 10 = 110 before conversion.
		// ImageGridAdapter and ThumbGridAdapter use it for square cells.
		activity.gridView.setColumnWidth(activity.columnWidth);
		activity.gridView
				.setOnItemSelectedListener(new GridItemSelectedListener(this, activity));
		activity.gridView.setOnScrollListener(new ScrollLoadListener(this, activity));

		// The dialog is kept on the activity, where ListUpdateTask dismisses it when a load is
		// applied.
		activity.progressDialog = new ProgressDialog(context);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setMessage(activity.getString(R.string.PleaseWait));
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.setCanceledOnTouchOutside(true);
		activity.progressDialog.show();
		(new Thread(CListGridActivity.getLoadTask(activity))).start();
	}
}
