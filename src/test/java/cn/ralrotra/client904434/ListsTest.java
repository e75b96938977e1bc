/*
 * Robolectric tests for the list, grid, gallery, map and detail screens. Each test builds the
 * intent ActionHelper makes for an action type, starts that screen, waits for the server's answer
 * to fill an adapter, then scrolls, taps and checks the next started activity and its action.
 * Source ids select the server's answers; 97 and 98 make loads fail, after which a test changes
 * the action's id or item id and taps retry. Waits poll for up to fifteen seconds because loading
 * runs off the test thread.
 */
package cn.ralrotra.client904434;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client904434.component.MyGridImageTextItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import unnamed.ActionHelper;
import unnamed.ActionItem;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The list, grid, gallery, map and detail screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
	@Before
	public void server() {
		TestSupport.startServer();
	}

	/** Starts the screen of an action from the intent ActionHelper builds for it. */
	static <T extends Activity> T open(Class<T> screen, int type, int sourceId, int zid) {
		// Only type, sourceId and zid are set; every other field keeps ActionItem's defaults.
		ActionItem item = new ActionItem();
		item.type = type;
		item.sourceId = sourceId;
		item.zid = zid;
		Intent intent = ActionHelper.buildIntent(RuntimeEnvironment.getApplication(), item);
		// buildActivity is given the class directly, so this assertion is what checks
		// ActionHelper's routing for the type.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Waits until the view's adapter holds n entries. */
	static void until(final AdapterView<?> v, final int n) throws Exception {
		assertTrue("expected " + n, TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// With a footer added, ListView's getAdapter returns the wrapping adapter, so the
				// count includes the footer: 21 means 20 rows plus the loading footer.
				return v.getAdapter() != null && v.getAdapter().getCount() == n;
			}
		}, 15000));
	}

	static View cell(AdapterView<?> v, int i) {
		// Builds a fresh view with no recycled one; clicking it only reaches listeners getView
		// sets, so item-level taps use performItemClick instead.
		return v.getAdapter().getView(i, null, v);
	}

	static ActionItem opened(Activity a, Class<?> screen) {
		// Each call takes one intent off the shadow's queue, so consecutive calls see consecutive
		// starts.
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return (ActionItem) next.getSerializableExtra("ActionItem");
	}

	/** Waits for an alert with this message and returns its retry button. */
	static View retry(final String message) throws Exception {
		// Polls because the alert appears only after the load fails on another thread; the message
		// is compared as a string.
		assertTrue(message, TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Dialog d = ShadowDialog.getLatestDialog();
				return d != null && d.isShowing() && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()));
			}
		}, 15000));
		// The positive button is the one the screens wire to reload.
		return ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
	}

	static String text(Object v) {
		return ((TextView) v).getText().toString();
	}

	@Test
	public void fullListPagesOnScrollAndOpensRows() throws Exception {
		CListFullActivity a = open(CListFullActivity.class, 2, 1, 0);
		ListView list = a.listView;
		until(list, 21); // 20 rows and the footer
		assertEquals("新闻列表", text(a.titleText));
		assertEquals(2, a.menuBar.adapter.getCount());
		list.setSelection(19); // the end: the footer asks for page 2
		// Selecting the last data row (index 19 of 20) makes the footer fetch page 2: 40 rows plus
		// footer, and index 39 then fetches page 3.
		until(list, 41);
		list.setSelection(39);
		until(list, 45); // the last page: no footer
		// Position 20 is the first row of page 2, the list's 21st item.
		assertEquals("新闻第21条", text(cell(list, 20).findViewById(R.id.textView)));
		cell(list, 20).performClick();
		// Tapping it opens the reader with that row's sourceId, 21.
		assertEquals(21, opened(a, ContentShowActivity.class).sourceId);
	}

	@Test
	public void fullListFailedLoadShowsErrorRows() throws Exception {
		final CListFullActivity a = open(CListFullActivity.class, 2, 98, 0); // the server answers 503
		// The footer is removed once the failed load ends, leaving only the error row.
		assertTrue(TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return a.listView.getFooterViewsCount() == 0;
			}
		}, 15000));
		until(a.listView, 1);
		View row = cell(a.listView, 0);
		assertEquals(a.getString(R.string.ListFull_NetworkFail), text(row.findViewById(R.id.textView)));
		a.actionItem.sourceId = 1; // the server is back
		// Tapping the error row reloads with the screen's actionItem, whose sourceId now points at
		// a list the server has.
		row.performClick();
		until(a.listView, 21);
		assertEquals("新闻第1条", text(cell(a.listView, 0).findViewById(R.id.textView)));

		final CListFullActivity b = open(CListFullActivity.class, 2, 97, 0); // a list the server refuses
		assertTrue(TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return b.listView.getFooterViewsCount() == 0;
			}
		}, 15000));
		// A refused list shows ListFull_Error rather than the network message, and its row leads
		// home instead of retrying.
		row = cell(b.listView, 0);
		assertEquals(b.getString(R.string.ListFull_Error), text(row.findViewById(R.id.textView)));
		row.performClick();
		Intent home = shadowOf(b).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP makes the home screen drop the activities above it.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void gridAndDetailRefusalsOfferRetry() throws Exception {
		CListGridActivity g = open(CListGridActivity.class, 3, 97, 0); // a list the server refuses
		// The grid shows the server's own refusal text in a retry alert, not an error row.
		View button = retry("无此内容");
		g.actionItem.sourceId = 2; // now one it has
		button.performClick();
		until(g.gridView, 2);
		CommodityDetailPageActivity c = open(CommodityDetailPageActivity.class, 8, 97, 0);
		button = retry("无此内容");
		// The detail screen's retry reads the item id from its content info, so that field is
		// changed rather than the source id.
		CommodityDetailPageActivity.getContentInfo(c).itemId = 1;
		button.performClick();
		until(c.gridView, 2);
		// After the retry the price field shows the loaded item's value.
		assertEquals("128.00", text(c.price));
	}

	@Test
	public void imageGridThumbsCategoriesPagingAndTap() throws Exception {
		CListGridActivity a = open(CListGridActivity.class, 3, 2, 0);
		// The grid first shows one thumb per category; tapping one swaps in that category's
		// pictures and title.
		until(a.gridView, 2); // category thumbs
		assertEquals("图片墙", text(a.titleText));
		cell(a.gridView, 0).performClick(); // thumb of category 1
		until(a.gridView, 20);
		assertEquals("风景", text(a.titleText));
		a.gridView.setSelection(19);
		// As in the list, selecting the last of 20 cells loads the next 20.
		until(a.gridView, 40);
		cell(a.gridView, 39).performClick();
		// The 40th picture opens the viewer with its own title.
		assertEquals("风景40", opened(a, ImageViewerActivity.class).title);
		View row = cell(a.menuBar, 1); // category menu row "人物"
		assertEquals("人物", text(row.findViewById(R.id.item_name)));
		// Categories are also reachable from the menu bar; the click is on the name view inside
		// the row, where the listener sits.
		row.findViewById(R.id.item_name).performClick();
		// This category has 12 pictures, all on one page.
		until(a.gridView, 12);
		assertEquals("人物", text(a.titleText));
	}

	@Test
	public void imageTextGridCoversPagingAndTap() throws Exception {
		CListGridImgTxtActivity a = open(CListGridImgTxtActivity.class, 4, 3, 0);
		until(a.gridView, 2); // covers
		assertEquals("商品橱窗", text(a.titleText));
		ImageView flag = (ImageView) cell(a.menuBar, 0).findViewById(R.id.category_flag); // category "热卖"
		// The "热卖" menu row shows a category flag image.
		assertNotNull(flag.getDrawable());
		// Row 0's view is passed as convertView for position 2; the adapter must clear the flag so
		// a reused row does not keep another category's image.
		a.menuBar.adapter.getView(2, (View) flag.getParent(), a.menuBar); // its row recycled for the site link
		assertNull(flag.getDrawable());
		cell(a.gridView, 0).performClick(); // cover 1
		until(a.gridView, 20);
		View cellView = cell(a.gridView, 0);
		// Grid cells are MyGridImageTextItem, whose title and image fields are read directly.
		assertEquals("热卖商品1", text(((MyGridImageTextItem) cellView).title));
		View promo = cell(a.gridView, 1);
		assertEquals("限时特价2", text(promo.findViewById(R.id.ItemText)));
		// The promo cell's price is prefixed with the ListGridImgTxt_DaoXian string.
		assertEquals(a.getString(R.string.ListGridImgTxt_DaoXian) + "28.00", text(promo.findViewById(R.id.iSold)));
		a.gridView.setSelection(19);
		until(a.gridView, 40);
		((MyGridImageTextItem) cellView).image.performClick();
		// cellView was built before page 2 loaded, yet tapping its image still opens commodity
		// detail (type 8); the promo cell below does the same.
		assertEquals(8, opened(a, CommodityDetailPageActivity.class).type);
		promo.performClick();
		assertEquals(8, opened(a, CommodityDetailPageActivity.class).type);
		cell(a.menuBar, 1).findViewById(R.id.item_name).performClick(); // category "新品"
		// Switching to "新品" from the menu replaces the 40 cells with that category's 6.
		until(a.gridView, 6);
	}

	@Test
	public void galleryCoversPicturesAndPaging() throws Exception {
		CListGalleryActivity a = open(CListGalleryActivity.class, 5, 1, 0);
		until(a.gridView, 2);
		assertEquals("相册", text(a.titleText));
		// Gallery taps go through performItemClick, so the grid's item listener handles them.
		a.gridView.performItemClick(cell(a.gridView, 0), 0, 0); // album "旅行"
		until(a.gridView, 20);
		assertEquals("旅行", text(a.titleText));
		a.gridView.setSelection(19);
		// 20 plus a second page of 10; the count stays at 30 because no further page is fetched.
		until(a.gridView, 30);
		a.gridView.performItemClick(cell(a.gridView, 24), 24, 24);
		assertEquals("旅行25", opened(a, ImageViewerActivity.class).title);
	}

	@Test
	public void mapListOpensPlacesAndMenu() throws Exception {
		CListMapActivity a = open(CListMapActivity.class, 6, 4, 0);
		until(a.listView, 5);
		assertEquals("附近门店", text(a.titleText));
		// Map rows are plain TextViews, so the cell's own text is read.
		assertEquals("门店3", text(cell(a.listView, 2)));
		a.listView.performItemClick(cell(a.listView, 2), 2, 2);
		// A row opens the map card with the place's sourceId, 3 for the third row.
		assertEquals(3, opened(a, MapCardActivity.class).sourceId);
		a.btn_menu.performClick();
		// The menu button reveals the menu bar, here with one entry.
		assertEquals(View.VISIBLE, a.menuBar.getVisibility());
		assertEquals(1, a.menuBar.adapter.getCount());
	}

	@Test
	public void commodityFieldsSimilarItemsAndRows() throws Exception {
		CommodityDetailPageActivity a = open(CommodityDetailPageActivity.class, 8, 1, 8);
		until(a.gridView, 2);
		assertEquals("商品详情", text(a.titleText));
		assertEquals("精选茶叶礼盒", text(a.title));
		assertEquals("128.00", text(a.price));
		// The screen builds labelled strings such as "原价：" plus the value, rather than showing raw
		// numbers.
		assertEquals("原价：168.00", text(a.originalPrice));
		assertEquals("品牌：山水", text(a.brand));
		assertEquals("评论：12", text(a.commentText));
		assertEquals(View.VISIBLE, a.noteLayout.getVisibility());
		// The second similar item links to a web page, started as ACTION_VIEW.
		View item = cell(a.gridView, 1);
		assertEquals("红茶", text(item.findViewById(R.id.item_item_text)));
		item.performClick();
		Intent web = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertTrue(web.getDataString().endsWith("/web/Page2.aspx"));
		// Buy, description and share each lead to a URL from the loaded item.
		a.buyLayout.performClick();
		assertTrue(shadowOf(a).getNextStartedActivity().getDataString().endsWith("/web/Page2.aspx"));
		a.descLayout.performClick();
		assertTrue(shadowOf(a).getNextStartedActivity().getDataString().endsWith("/web/Index.aspx"));
		a.shareLayout.performClick();
		// Share starts a chooser; the ACTION_SEND intent sits in its EXTRA_INTENT.
		Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/web/Page2.aspx"));
		String off = text(a.favText);
		// Two taps toggle favourite on and back to the original label.
		a.favLayout.performClick();
		assertEquals(a.getString(R.string.lists_faved), text(a.favText));
		a.favLayout.performClick();
		assertEquals(off, text(a.favText));
	}

	@Test
	public void personRowsOpenTheirActions() throws Exception {
		PersonDetailPageActivity a = open(PersonDetailPageActivity.class, 9, 2, 9);
		until(a.listView, 3);
		assertEquals("人物介绍", text(a.titleText));
		// Person rows are plain TextViews; the second row is the photo action.
		assertEquals("照片", text(cell(a.listView, 1)));
		a.listView.performItemClick(cell(a.listView, 1), 1, 1);
		// It opens the image viewer with its own sourceId, 5.
		assertEquals(5, opened(a, ImageViewerActivity.class).sourceId);
	}
}
