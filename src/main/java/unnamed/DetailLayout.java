/*
 * Builds the commodity detail screen: it inflates the layout, hands the activity its intent extras
 * and each child view through static setters, then wires handlers by mode and starts loading. In
 * inner mode, taken from the InnerMode extra, the activity's title bar is not set up and body
 * touches hide the group menu. Otherwise initView runs and back, menu and touch handlers are
 * attached to the title bar and body. Last, a cancellable spinner dialog is shown and the
 * activity's load runnable starts on a new thread, after every view has been handed over.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client904434.CommodityDetailPageActivity;
import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.component.MyScrollView;

public final class DetailLayout extends RelativeLayout {
	final CommodityDetailPageActivity activity;

	public DetailLayout(CommodityDetailPageActivity activity, Context context) {
		super(context);
		this.activity = activity;
		// Inflating into this view must come first, because every findViewById below searches the
		// inflated children.
		inflate(context, R.layout.layout_detail, this);
		// A missing extra gives false for InnerMode and null for ActionItem.
		CommodityDetailPageActivity.setInnerMode(
				this.activity,
				activity.getIntent().getBooleanExtra("InnerMode", false));
		CommodityDetailPageActivity.setActionItem(
				this.activity,
				(ActionItem)activity.getIntent().getSerializableExtra("ActionItem"));
		CommodityDetailPageActivity.setScrollView(
				this.activity,
				(MyScrollView)findViewById(R.id.body));
		CommodityDetailPageActivity.setCoverView(this.activity,
				(ImageView) findViewById(R.id.cover));
		CommodityDetailPageActivity.setTitleView(this.activity,
				(TextView) findViewById(R.id.title));
		CommodityDetailPageActivity.setPriceView(this.activity,
				(TextView) findViewById(R.id.price));
		CommodityDetailPageActivity.setOriginalPriceView(this.activity,
				(TextView) findViewById(R.id.originalprice));
		CommodityDetailPageActivity.setSalesView(this.activity,
				(TextView) findViewById(R.id.sales));
		CommodityDetailPageActivity.setStockView(this.activity, (TextView) findViewById(R.id.stock));
		CommodityDetailPageActivity.setBrandView(this.activity,
				(TextView) findViewById(R.id.brand));
		CommodityDetailPageActivity.setCategoryView(this.activity,
				(TextView) findViewById(R.id.category));
		CommodityDetailPageActivity.setBuyLayout(this.activity,
				(RelativeLayout) findViewById(R.id.buy_layout));
		CommodityDetailPageActivity.setBuyText(this.activity,
				(TextView) findViewById(R.id.buy_text));
		// The share setters receive the comment_layout and comment_text views, while comment_count
		// goes to the comment text setter.
		CommodityDetailPageActivity.setShareLayout(this.activity,
				(RelativeLayout) findViewById(R.id.comment_layout));
		CommodityDetailPageActivity.setShareText(this.activity,
				(TextView) findViewById(R.id.comment_text));
		CommodityDetailPageActivity.setCommentText(this.activity,
				(TextView) findViewById(R.id.comment_count));
		CommodityDetailPageActivity.setFavText(this.activity,
				(TextView) findViewById(R.id.favorite_text));
		CommodityDetailPageActivity.setFavLayout(this.activity,
				(RelativeLayout) findViewById(R.id.favorite_layout));
		CommodityDetailPageActivity.setDescText(this.activity,
				(TextView) findViewById(R.id.detail_text));
		CommodityDetailPageActivity.setDescLayout(this.activity,
				(RelativeLayout) findViewById(R.id.detail_layout));
		CommodityDetailPageActivity.setFavIcon(this.activity,
				(ImageView) findViewById(R.id.favorite_icon));
		CommodityDetailPageActivity.setNoteText(this.activity,
				(TextView) findViewById(R.id.note_text));
		CommodityDetailPageActivity.setNoteIcon(this.activity,
				(ImageView) findViewById(R.id.note_icon));
		CommodityDetailPageActivity.setNoteTitle(this.activity,
				(TextView) findViewById(R.id.note_title));
		CommodityDetailPageActivity.setNoteLayout(this.activity,
				(RelativeLayout) findViewById(R.id.note_layout));
		CommodityDetailPageActivity.setGridView(this.activity,
				(GridView) findViewById(R.id.similarItems));

		// Standalone mode: the activity's own title bar is shown with a back button and a menu
		// toggle, and touches on the title bar or body hide the menu bar.
		if (CommodityDetailPageActivity.isInnerMode(this.activity) != true) {
			this.activity.initView();
			this.activity.leftLayout.setVisibility(View.VISIBLE);
			this.activity.titlebar.setVisibility(View.VISIBLE);
			this.activity.btn_left.setImageDrawable(getResources()
					.getDrawable(R.drawable.back_null));
			this.activity.btn_left
					.setOnClickListener(new DetailBackListener(this,
							this.activity));
			this.activity.btn_menu
					.setOnClickListener(new DetailMenuListener(this,
							this.activity));
			this.activity.titlebar
					.setOnTouchListener(new DetailTitleTouchListener(this,
							this.activity));
			CommodityDetailPageActivity.getBodyView(this.activity).setOnTouchListener(
					new DetailBodyTouchListener(this, this.activity));
		} else {
			// Inner mode: body touches hide the menu of ContentActivityGroup.instance instead of a
			// menu bar of this activity.
			CommodityDetailPageActivity.getBodyView(this.activity).setOnTouchListener(
					new DetailTouchListener(this, this.activity));
		}
		CommodityDetailPageActivity.setProgressDialog(this.activity,
				new ProgressDialog(this.activity));
		// The spinner style. The user may dismiss the dialog by back or by an outside
		// touch.
		CommodityDetailPageActivity.getProgressDialog(this.activity)
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		CommodityDetailPageActivity.getProgressDialog(this.activity).setMessage(
				this.activity.getString(R.string.alert_detailpage_load));
		CommodityDetailPageActivity.getProgressDialog(this.activity).setCancelable(true);
		CommodityDetailPageActivity.getProgressDialog(this.activity)
				.setCanceledOnTouchOutside(true);
		CommodityDetailPageActivity.getProgressDialog(this.activity).show();
		// Started last, once every view is set on the activity and the dialog is showing.
		new Thread(CommodityDetailPageActivity.getLoadRunnable(this.activity)).start();
	}
}
