/*
 * Robolectric tests for ModulePageActivity. Each test builds the intent ActionHelper makes for a
 * type-12 action, starts the page, and waits until modules fill modulePageLayout or the WebView is
 * shown and layout has settled. The tests then walk the view tree for module classes and texts,
 * tap items, search, count carousel loop threads, feed result codes back, and check the load-error
 * dialogs. The controller of the last started page is kept statically so a test can pause, stop
 * and destroy it.
 */
package cn.ralrotra.client904434;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import cn.ralrotra.client904434.modulepage.ModulePageActivity;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.FeedItem;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Module pages (DynaPage) against the server stand-in: DynaID 1 holds every native module kind, 2 is HTML. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	/**
	 * Overwritten by every start call; only the carousel test drives it afterwards.
	 */
	private static ActivityController<ModulePageActivity> screen;

	/** Starts ModulePageActivity with the Intent ActionHelper builds for a type-12 action. */
	private static ModulePageActivity start(int dynaId, String param) {
		ActionItem item = new ActionItem();
		item.type = 12;
		// The page id travels as the action's sourceId; ActionHelper passes param on as the page's
		// parameter.
		item.sourceId = dynaId;
		item.param = param;
		Intent intent = ActionHelper.buildIntent(RuntimeEnvironment.getApplication(), item);
		return (screen = Robolectric.buildActivity(ModulePageActivity.class, intent)).setup().get();
	}

	/** The carousel loop threads running now. */
	private static int loops() {
		int n = 0;
		// Counts stack frames whose class name ends in CarouselsAutoLoop or CarouselsDotLoop,
		// across all live threads; callers compare against a count taken earlier because other
		// pages' loops may still run.
		for (StackTraceElement[] trace : Thread.getAllStackTraces().values())
			for (StackTraceElement e : trace)
				if (e.getClassName().matches(".*Carousels(Auto|Dot)Loop"))
					n++;
		return n;
	}

	/** Opens a page and waits until its modules or its HTML are shown and laid out. */
	private static ModulePageActivity open(int dynaId) throws Exception {
		final ModulePageActivity a = start(dynaId, "&Tab=1");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// isLayoutRequested false means the pending layout pass has run, so module views
				// have their sizes.
				return (page(a).getChildCount() > 0 || a.findViewById(R.id.webview).getVisibility() == View.VISIBLE)
						&& !a.getWindow().getDecorView().isLayoutRequested();
			}
		});
		return a;
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		assertTrue(TestSupport.waitFor(condition, 10000));
	}

	private static ViewGroup page(ModulePageActivity a) {
		return (ViewGroup) a.findViewById(R.id.modulePageLayout);
	}

	private static <T extends View> List<T> find(View v, Class<T> type, List<T> out) {
		// Depth-first and pre-order, including v itself, so results come in tree order, which the
		// Gallery indices in the carousel test rely on.
		if (type.isInstance(v))
			out.add(type.cast(v));
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			find(((ViewGroup) v).getChildAt(i), type, out);
		return out;
	}

	@Test
	public void nativePageShowsEveryModuleKind() throws Exception {
		ModulePageActivity a = open(1);
		assertEquals(View.VISIBLE, a.findViewById(R.id.scrollView).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.webview).getVisibility());
		List<String> kinds = new ArrayList<String>();
		// Module kinds are identified by the simple class names of every view under the page.
		for (View v : find(page(a), View.class, new ArrayList<View>()))
			kinds.add(v.getClass().getSimpleName());
		for (String k : new String[] { "TextTitle", "CarouselsAuto", "CarouselsManual", "SingleCarousels_Dot", "Channelnavigate_H",
				"Channelnavigate_V", "ImagetxtSummary", "ImageLink", "ImageTitle", "TextLabel", "TextLink", "Search", "Jigsaw", "WeiboWall" })
			assertTrue(k, kinds.contains(k));
		List<String> texts = new ArrayList<String>();
		for (TextView t : find(page(a), TextView.class, new ArrayList<TextView>()))
			texts.add(t.getText().toString());
		for (String t : new String[] { "今日推荐", "专题", "多款新品本周到店", "新店开业", "今天天气不错", "@小红", "评论(3)" })
			assertTrue(t, texts.contains(t));
	}

	@Test
	public void htmlPageLoadsInWebView() throws Exception {
		ModulePageActivity a = open(2);
		WebView web = (WebView) a.findViewById(R.id.webview);
		assertEquals(View.GONE, a.findViewById(R.id.scrollView).getVisibility());
		// HTML pages are loaded with loadDataWithBaseURL, using server_url as the base.
		ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
		assertEquals(a.getString(R.string.server_url), data.baseUrl);
		assertTrue(data.data.contains("专题网页"));
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Once the page has finished, network images are no longer blocked.
		client.onPageFinished(web, data.baseUrl);
		assertFalse(web.getSettings().getBlockNetworkImage());
		// Server pages load in place; actiongroup links are taken over by the page.
		assertFalse(client.shouldOverrideUrlLoading(web, data.baseUrl + "/web/Page2.aspx"));
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:7"));
	}

	@Test
	public void itemTapOpensOneActionOrTheItemGroup() throws Exception {
		ModulePageActivity a = open(1);
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.mychannelgridview);
		// Item 0 holds one action, so it is opened directly and for a result.
		grid.performItemClick(null, 0, 0);
		ShadowActivity.IntentForResult one = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(60234, one.requestCode);
		assertEquals(ContentShowActivity.class.getName(), one.intent.getComponent().getClassName());
		assertEquals(2, ((ActionItem) one.intent.getSerializableExtra("ActionItem")).sourceId);
		// Item 1 holds two actions, so the group is opened with the whole FeedItem under "mitem".
		grid.performItemClick(null, 1, 1);
		Intent several = shadowOf(a).getNextStartedActivity();
		assertEquals(ContentActivityGroup.class.getName(), several.getComponent().getClassName());
		assertEquals(2, ((FeedItem) several.getSerializableExtra("mitem")).actions.size());
	}

	@Test
	public void searchOpensUrlWithTypedWord() throws Exception {
		ModulePageActivity a = open(1);
		((EditText) a.findViewById(R.id.searchTextEdit)).setText("茶 叶");
		a.findViewById(R.id.searchTextButton).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		// The typed word is form-encoded: the space becomes "+" and each character its UTF-8
		// percent escapes.
		assertEquals(a.getString(R.string.server_url) + "/content/Search.aspx?Word=%E8%8C%B6+%E5%8F%B6", i.getDataString());
	}

	@Test
	public void carouselsStepByThemselvesUntilThePageCloses() throws Exception {
		// Taken before opening, so only loops this page adds are counted.
		final int before = loops();
		ModulePageActivity a = open(1);
		final List<Gallery> g = find(page(a), Gallery.class, new ArrayList<Gallery>());
		// In tree order the galleries are auto (0), manual (1) and dot (2).
		assertEquals(0, g.get(0).getSelectedItemPosition());
		// auto (0) and dot (2) carousels step, the manual one (1) stays
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return g.get(0).getSelectedItemPosition() == 1 && g.get(2).getSelectedItemPosition() == 1;
			}
		});
		assertEquals(0, g.get(1).getSelectedItemPosition());
		// Exactly two loop frames appear: one each for the auto and dot carousels.
		assertEquals(before + 2, loops());
		// Destroying the page must end its loops; the wait allows the threads time to exit.
		screen.pause().stop().destroy();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return loops() <= before;
			}
		});
	}

	@Test
	public void weiboPictureTapOpensImageDialog() throws Exception {
		ModulePageActivity a = open(1);
		ViewGroup wall = (ViewGroup) a.findViewById(R.id.weibo_list);
		// The first post's own and retweeted pictures, then the second post's picture.
		View[] pictures = { wall.getChildAt(0).findViewById(R.id.weibo_picture),
				wall.getChildAt(0).findViewById(R.id.weibo_retweet_picture), wall.getChildAt(1).findViewById(R.id.weibo_picture) };
		for (int i = 0; i < pictures.length; i++) {
			pictures[i].performClick();
			Intent intent = shadowOf(a).getNextStartedActivity();
			assertEquals(ImageViewDialogActivity.class.getName(), intent.getComponent().getClassName());
			// Each opens the image dialog with its own SourceID, 101 to 103 in that order.
			assertEquals(String.valueOf(101 + i), intent.getStringExtra("SourceID"));
		}
	}

	@Test
	public void resultCodesOfOpenedScreens() throws Exception {
		final ModulePageActivity a = open(1);
		// Kept so the reload after result code 2 can be checked against the full module count.
		final int modules = page(a).getChildCount();
		((AdapterView<?>) a.findViewById(R.id.mychannelgridview)).performItemClick(null, 0, 0);
		Intent opened = shadowOf(a).getNextStartedActivityForResult().intent;
		// Result code 2 empties the page and reloads it; 8 restarts main with RELOAD and
		// CLEAR_TOP; 6 finishes the page with result 2.
		shadowOf(a).receiveResult(opened, 2, null);
		assertEquals(0, page(a).getChildCount());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return page(a).getChildCount() == modules;
			}
		});
		shadowOf(a).receiveResult(opened, 8, null);
		Intent home = shadowOf(a).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue(home.getBooleanExtra("RELOAD", false) && (home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		shadowOf(a).receiveResult(opened, 6, null);
		assertTrue(a.isFinishing());
		assertEquals(2, shadowOf(a).getResultCode());
	}

	/**
	 * Skips the previous alert and any ProgressDialog, a subclass of AlertDialog, and returns the
	 * next alert that is showing.
	 */
	private static AlertDialog waitForErrorDialog(final AlertDialog previous) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				return d != previous && !(d instanceof ProgressDialog) && d.isShowing();
			}
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void failedLoadOffersReloadAndFinish() throws Exception {
		// a raw "%" in the action's parameter makes the server refuse the request (HTTP 400)
		final ModulePageActivity a = start(1, "&Word=%");
		AlertDialog error = waitForErrorDialog(null);
		// The error alert's message includes the HTTP status of the refused request.
		assertTrue(shadowOf(error).getMessage().toString().contains("HTTP 400"));
		// The positive button reloads; the same parameter fails again, so a new alert appears and
		// the page stays empty.
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AlertDialog again = waitForErrorDialog(error);
		assertEquals(0, page(a).getChildCount());
		// The negative button finishes the page.
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return a.isFinishing();
			}
		});
		// a page the server refuses shows the server's message the same way
		start(99, null);
		// When the server refuses the page id, the alert shows the server's message text.
		assertEquals("无此内容", shadowOf(waitForErrorDialog(again)).getMessage().toString());
	}
}
