/*
 * Runs the commodity detail screen. DetailLayout builds the views and hands each one back through
 * the static setters; the buy, share, favourite and description rows get this activity as their
 * click listener, and the grid gets an ItemAdapter. getLoadRunnable supplies a DetailPageLoader,
 * and showContent posts every view update to the handler so it can be called from a worker thread.
 * Favourites live in the "favorites" preferences under a "zid_sourceId" key, read each time the
 * page is shown and flipped by a tap on the favourite row.
 */
package cn.ralrotra.client904434;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client904434.component.MyScrollView;

import java.util.ArrayList;

import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.AppHelper;
import unnamed.CommodityItem;
import unnamed.DetailLayout;
import unnamed.DetailPage;
import unnamed.DetailPageLoader;
import unnamed.ImageDownloader;
import unnamed.ItemAdapter;

/**
 * Commodity page (type 8): cover, price and facts, rows to buy, share, keep as favourite and read
 * the details, and a grid of similar items.
 */
public class CommodityDetailPageActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * showContent refills this list in place with the page's similar items, then notifies the
	 * grid's adapter.
	 */
	public ArrayList<CommodityItem> items = new ArrayList<CommodityItem>();
	public ImageDownloader imageDownload;
	/**
	 * Passed to ImageDownloader.display together with the cover URL.
	 */
	public Bitmap graybmp;
	/**
	 * Created when the activity is constructed, so posts run on that thread; showContent relies on
	 * this to reach the views.
	 */
	final Handler handler = new Handler();
	boolean innerMode;
	boolean loading;
	ActionItem actionItem;
	/**
	 * Built lazily by getContentInfo and kept for the life of the activity.
	 */
	ContentInfo info;
	DetailPage detail;
	ProgressDialog progressDialog;
	MyScrollView scrollView;
	ImageView cover, favIcon, noteIcon;
	TextView title, price, originalPrice, sales, stock, brand, category, buyText, shareText, commentText, favText,
			descText, noteText, noteTitle;
	RelativeLayout buyLayout, shareLayout, favLayout, descLayout, noteLayout;
	GridView gridView;

	/** What the detail request is made of: ZID, SourceID and a raw "&k=v" tail. */
	public static final class ContentInfo {
		public int catalogId;
		public int itemId;
		public String pageParams;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both are set before DetailLayout is built, so they already exist when the layout's code
		// runs.
		imageDownload = new ImageDownloader(this);
		graybmp = CListGridActivity.grayBitmap();
		mainview.removeAllViews();
		mainview.addView(new DetailLayout(this, this));
	}

	public static void setInnerMode(CommodityDetailPageActivity a, boolean innerMode) { a.innerMode = innerMode; }
	public static boolean isInnerMode(CommodityDetailPageActivity a) { return a.innerMode; }
	public static void setActionItem(CommodityDetailPageActivity a, ActionItem item) { a.actionItem = item; }
	public static void setScrollView(CommodityDetailPageActivity a, MyScrollView v) { a.scrollView = v; }
	public static View getBodyView(CommodityDetailPageActivity a) { return a.scrollView; }
	public static void setCoverView(CommodityDetailPageActivity a, ImageView v) { a.cover = v; }
	public static void setTitleView(CommodityDetailPageActivity a, TextView v) { a.title = v; }
	public static void setPriceView(CommodityDetailPageActivity a, TextView v) { a.price = v; }
	public static void setOriginalPriceView(CommodityDetailPageActivity a, TextView v) { a.originalPrice = v; }
	public static void setSalesView(CommodityDetailPageActivity a, TextView v) { a.sales = v; }
	public static void setStockView(CommodityDetailPageActivity a, TextView v) { a.stock = v; }
	public static void setBrandView(CommodityDetailPageActivity a, TextView v) { a.brand = v; }
	public static void setCategoryView(CommodityDetailPageActivity a, TextView v) { a.category = v; }
	public static void setBuyText(CommodityDetailPageActivity a, TextView v) { a.buyText = v; }
	public static void setShareText(CommodityDetailPageActivity a, TextView v) { a.shareText = v; }
	public static void setCommentText(CommodityDetailPageActivity a, TextView v) { a.commentText = v; }
	public static void setFavText(CommodityDetailPageActivity a, TextView v) { a.favText = v; }
	public static void setDescText(CommodityDetailPageActivity a, TextView v) { a.descText = v; }
	public static void setFavIcon(CommodityDetailPageActivity a, ImageView v) { a.favIcon = v; }
	public static void setNoteText(CommodityDetailPageActivity a, TextView v) { a.noteText = v; }
	public static void setNoteIcon(CommodityDetailPageActivity a, ImageView v) { a.noteIcon = v; }
	public static void setNoteTitle(CommodityDetailPageActivity a, TextView v) { a.noteTitle = v; }
	public static void setNoteLayout(CommodityDetailPageActivity a, RelativeLayout v) { a.noteLayout = v; }

	/**
	 * This setter and the next three register the activity as the row's listener; onClick tells
	 * the rows apart by comparing the clicked view with these stored fields.
	 */
	public static void setBuyLayout(CommodityDetailPageActivity a, RelativeLayout v) {
		a.buyLayout = v;
		v.setOnClickListener(a);
	}

	public static void setShareLayout(CommodityDetailPageActivity a, RelativeLayout v) {
		a.shareLayout = v;
		v.setOnClickListener(a);
	}

	public static void setFavLayout(CommodityDetailPageActivity a, RelativeLayout v) {
		a.favLayout = v;
		v.setOnClickListener(a);
	}

	public static void setDescLayout(CommodityDetailPageActivity a, RelativeLayout v) {
		a.descLayout = v;
		v.setOnClickListener(a);
	}

	public static void setGridView(CommodityDetailPageActivity a, GridView v) {
		a.gridView = v;
		// showContent casts the grid's adapter to BaseAdapter, so the adapter set here must remain
		// one.
		v.setAdapter(new ItemAdapter(a, a));
	}

	public static void setProgressDialog(CommodityDetailPageActivity a, ProgressDialog d) { a.progressDialog = d; }
	public static ProgressDialog getProgressDialog(CommodityDetailPageActivity a) { return a.progressDialog; }
	/**
	 * Each call returns a new loader.
	 */
	public static Runnable getLoadRunnable(CommodityDetailPageActivity a) { return new DetailPageLoader(a); }
	public static void setDetail(CommodityDetailPageActivity a, DetailPage detail) { a.detail = detail; }
	public static DetailPage getDetail(CommodityDetailPageActivity a) { return a.detail; }
	public static Handler getHandler(CommodityDetailPageActivity a) { return a.handler; }
	public static boolean isLoading(CommodityDetailPageActivity a) { return a.loading; }
	public static void setLoading(CommodityDetailPageActivity a, boolean loading) { a.loading = loading; }

	/**
	 * Built from actionItem on the first call only, so setActionItem must come first; later
	 * changes to actionItem are not picked up.
	 */
	public static ContentInfo getContentInfo(CommodityDetailPageActivity a) {
		if (a.info == null) {
			a.info = new ContentInfo();
			a.info.catalogId = a.actionItem.zid;
			a.info.itemId = a.actionItem.sourceId;
			a.info.pageParams = a.actionItem.param;
		}
		return a.info;
	}

	/** A similar item was tapped. */
	public static void trackItemClick(CommodityDetailPageActivity a) {
		AppHelper.log("CommodityDetail", "similar item opened from " + a.actionItem.sourceId);
	}

	/** Fills the page; called on the loading thread, so the views are set on the UI thread. */
	public void showContent(final CommodityDetailPageActivity a, final DetailPage.Commodity c) {
		a.handler.post(new Runnable() {
			public void run() {
				int w = a.getResources().getDisplayMetrics().widthPixels;
				// Asks for the cover at the screen's width in pixels, with 0 as the second size.
				a.imageDownload.display(a, AppHelper.getImageUrl(a, c.cover, w, 0), a.cover, a.graybmp, 0, 0, null, 0);
				a.title.setText(Html.fromHtml(c.title));
				a.price.setText(c.price);
				show(a.originalPrice, R.string.lists_original_price, c.originalPrice);
				// The strike-through is applied even when the original price row is hidden.
				a.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				show(a.sales, R.string.lists_sales, c.sales);
				show(a.stock, R.string.lists_stock, c.stock);
				show(a.brand, R.string.lists_brand, c.brand);
				show(a.category, R.string.lists_category, c.category);
				// An empty buyText falls back to the default buy label.
				a.buyText.setText(c.buyText.equals("") ? a.getString(R.string.lists_buy) : c.buyText);
				a.buyLayout.setVisibility(c.buyUrl.equals("") ? View.GONE : View.VISIBLE);
				a.shareText.setText(R.string.lists_share);
				show(a.commentText, R.string.lists_comments, c.commentCount);
				// The favourite state is read again from preferences each time the page is shown.
				showFavorite(a);
				a.descText.setText(R.string.lists_detail);
				a.descLayout.setVisibility(c.detail.equals("") ? View.GONE : View.VISIBLE);
				a.noteIcon.setImageResource(android.R.drawable.ic_menu_info_details);
				a.noteTitle.setText(c.noteTitle);
				a.noteText.setText(Html.fromHtml(c.note));
				a.noteLayout.setVisibility(c.note.equals("") ? View.GONE : View.VISIBLE);
				// The list object is kept and only its contents are swapped before the adapter is
				// notified.
				a.items.clear();
				a.items.addAll(c.items);
				((BaseAdapter) a.gridView.getAdapter()).notifyDataSetChanged();
			}
		});
	}

	/**
	 * An empty value hides the view but still sets its text; a value such as "120" shows the label
	 * string followed by "120".
	 */
	static void show(TextView v, int label, String value) {
		v.setVisibility(value.equals("") ? View.GONE : View.VISIBLE);
		v.setText(v.getResources().getString(label) + value);
	}

	SharedPreferences favorites() {
		return getSharedPreferences("favorites", MODE_PRIVATE);
	}

	/**
	 * zid 5 and sourceId 42 give the key "5_42", so favourites are tracked per catalogue and item.
	 */
	String favoriteKey() {
		return actionItem.zid + "_" + actionItem.sourceId;
	}

	static void showFavorite(CommodityDetailPageActivity a) {
		boolean on = a.favorites().getBoolean(a.favoriteKey(), false);
		a.favText.setText(on ? R.string.lists_faved : R.string.lists_fav);
		a.favIcon.setImageResource(on ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
	}

	public void onClick(View v) {
		// Taps are ignored until a detail has been stored with setDetail.
		if (detail == null)
			return;
		DetailPage.Commodity c = detail.page.content;
		if (v == buyLayout) {
			ActionHelper.openUrl(this, c.buyUrl);
		} else if (v == descLayout) {
			ActionHelper.openUrl(this, c.detail);
		} else if (v == favLayout) {
			// Reads the current flag, writes its opposite and commits synchronously, then redraws
			// the row from the stored value.
			favorites().edit().putBoolean(favoriteKey(), !favorites().getBoolean(favoriteKey(), false)).commit();
			showFavorite(this);
		} else if (v == shareLayout) {
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("text/plain");
			// the title as the page shows it, without its HTML
			send.putExtra(Intent.EXTRA_SUBJECT, title.getText().toString());
			// The text is the shown title, a space and the buy URL; with an empty buyUrl it ends
			// in a bare space.
			send.putExtra(Intent.EXTRA_TEXT, title.getText() + " " + c.buyUrl);
			startActivity(Intent.createChooser(send, getString(R.string.lists_share)));
		}
	}
}
