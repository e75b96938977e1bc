/*
 * Exercises the launcher activity main and its start sequence under Robolectric against the local
 * server. It covers the home in each form the server sends, item and column taps, first-run login
 * and registration, the daily notice, retry after failures, the quit dialog, push taps, the
 * hand-over to web modes, and the content reader. Server behaviour is switched by stub, which
 * opens a /stub/ URL, and each test that switches it resets the default in finally. setUp clears
 * the static main.loggedIn and saves a login string; start launches main as the system does and
 * then waits in settle until the start has ended.
 */
package cn.ralrotra.client904434;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import cn.ralrotra.client904434.modulepage.ModulePageActivity;

import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.ItemInfo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		TestSupport.startServer();
		// main.loggedIn is static and outlives a test, so it is cleared before each start.
		main.loggedIn = false;
		// A saved login string lets the start go ahead as an existing user; first-run tests
		// overwrite it with an empty string.
		login("Lstart");
	}

	private void login(String loginStr) {
		// commit() writes synchronously, so the value is in place before the activity reads it.
		app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", loginStr).commit();
	}

	private void stub(String hook, String query) throws Exception {
		// Opening and closing the stream sends the GET; the reply body is ignored. The base is the
		// app's own server URL, so the switch reaches the server the app talks to.
		new URL(AppConfig.getServerUrl(app, "") + "/stub/" + hook + ".aspx?" + query).openStream().close();
	}

	/** Starts the launcher as the system does (extras as a push tap gives them) and waits until its start has ended. */
	private <T extends main> T start(Class<T> type, Bundle extras) throws Exception {
		// ACTION_MAIN with CATEGORY_LAUNCHER matches a launcher start; push extras are added only
		// when given.
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, type);
		T a = Robolectric.buildActivity(type, extras == null ? intent : intent.putExtras(extras)).setup().get();
		settle(a);
		return a;
	}

	/** Waits until the start running in a has ended (or handed over to a web mode). */
	private static void settle(final main a) throws Exception {
		assertTrue(TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The start counts as ended either when main.ready is set and the loading panel is
				// gone, or when the page names a web mode and an activity is queued to take over;
				// peek leaves that intent for the test.
				return main.ready && a.findViewById(R.id.loading_panel).getVisibility() == View.GONE
						|| a.page != null && a.page.webModeInfo != null && shadowOf(a).peekNextStartedActivity() != null;
			}
		}, 20000));
	}

	private main start() throws Exception {
		return start(main.class, null);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private static String message() {
		// String.valueOf shows a null message as "null" in the failed assertion instead of
		// throwing.
		return String.valueOf(shadowOf(dialog()).getMessage());
	}

	@Test
	public void homeShowsEachFormTheServerSendsWithItsColumns() throws Exception {
		try {
			main a = start();
			// Default form: a 15-cell grid whose first cell has a label and icon, and a 5-entry
			// column bar.
			assertEquals(View.VISIBLE, a.gridView.getVisibility());
			assertEquals(15, a.gridView.getAdapter().getCount());
			View cell = a.gridView.getAdapter().getView(0, null, a.gridView);
			assertEquals("图文阅读", ((TextView) cell.findViewById(R.id.item_comment)).getText().toString());
			assertNotNull(((ImageView) cell.findViewById(R.id.ItemImage)).getDrawable());
			assertEquals(5, a.columnView.getAdapter().getCount());
			// Each stub changes the form the server reports, and a fresh start rebuilds the home
			// in that form.
			stub("HomeForm", "Form=list");
			a = start();
			assertEquals(View.GONE, a.gridView.getVisibility());
			View row = a.listView.getAdapter().getView(0, null, a.listView);
			assertEquals("今日要闻", ((TextView) row.findViewById(R.id.item_text)).getText().toString());
			assertNotNull(((ImageView) row.findViewById(R.id.item_image)).getDrawable());
			assertEquals(3, a.columnView.getAdapter().getCount());
			stub("HomeForm", "Form=html");
			a = start();
			// The html form hands its page to the WebView as data through loadDataWithBaseURL.
			assertTrue(shadowOf(a.webView).getLastLoadDataWithBaseURL().data.contains("首页"));
			stub("HomeForm", "Form=module");
			a = start();
			assertTrue(main.getModuleManager(a).getChildCount() > 0);
			assertEquals(View.VISIBLE, main.getBackgroundView(a).getVisibility());
		} finally {
			stub("HomeForm", "Form=");
		}
	}

	@Test
	public void homeItemsAndColumnsOpenTheirActions() throws Exception {
		main a = start();
		// Cell 0 opens a single action in ContentShowActivity; cell 5 opens a column of two
		// actions in ContentActivityGroup, passed as the zidinfo extra.
		a.gridView.performItemClick(null, 0, 0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ContentShowActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("今日要闻", ((ActionItem) next.getSerializableExtra("ActionItem")).title);
		a.gridView.performItemClick(null, 5, 5);
		next = shadowOf(a).getNextStartedActivity();
		assertEquals(ContentActivityGroup.class.getName(), next.getComponent().getClassName());
		assertEquals(2, ((ItemInfo) next.getSerializableExtra("zidinfo")).actions.size());
		a.columnView.getAdapter().getView(1, null, a.columnView).performClick();
		assertEquals(CListFullActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.columnView.getAdapter().getView(4, null, a.columnView).performClick();
		// Column 4 opens a chooser dialog, and its third entry opens ModulePageActivity.
		shadowOf(dialog()).clickOnItem(2);
		assertEquals(ModulePageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void firstRunWithoutAutoRegisterAsksToLogInThenReloadsLoggedIn() throws Exception {
		login("");
		// Today's date is saved as the last notice check, so the latest dialog is expected to be
		// the login prompt.
		app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("NotifyLastCheckDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date())).commit();
		final NoAutoRegMain a = start(NoAutoRegMain.class, null);
		assertEquals(a.getString(R.string.alert_dialog_reglog), message());
		AlertDialog prompt = dialog();
		// The same prompt object is clicked twice: neutral starts RegActivity, then positive
		// starts LoginActivity, both for a result.
		prompt.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		assertEquals(RegActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertFalse(main.loggedIn);
		login("Lprompt");
		// The login string is saved before RESULT_OK is delivered, because the reload that follows
		// reads it into AppConfig.loginStr.
		shadowOf(a).receiveResult(login.intent, Activity.RESULT_OK, null);
		assertTrue(TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.loggedIn && main.ready && AppConfig.loginStr.equals("Lprompt");
			}
		}, 20000));
	}

	/** The login that registration brings while the start runs reloads the home with it, logged in. */
	@Test
	public void firstRunRegistersAutomatically() throws Exception {
		login("");
		main a = start();
		// Registration runs during the start; the test first waits for a service to be started,
		// then for the start to end.
		assertTrue(TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(app).peekNextStartedService() != null;
			}
		}, 20000));
		settle(a);
		SharedPreferences prefs = app.getSharedPreferences("login", Context.MODE_PRIVATE);
		assertTrue(prefs.getString("username", "").startsWith("guest"));
		assertEquals(prefs.getString("loginstr", ""), AppConfig.loginStr);
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// Keeps the last logged ZIDList request and checks it carried the registered login string
		// followed by another parameter, proving the home was reloaded with the new login.
		String home = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HttpClient"))
			if (item.msg.contains("/content/ZIDList."))
				home = item.msg;
		assertTrue(home, home.contains("loginstr=" + AppConfig.loginStr + "&"));
	}

	@Test
	public void dailyNoticeIsShownOnceADay() throws Exception {
		start();
		AlertDialog notice = dialog();
		assertEquals("系统通知", shadowOf(notice).getTitle().toString());
		// The notice's id is stored, so a second start the same day opens no new dialog and the
		// latest dialog is still the first notice.
		assertEquals("3", app.getSharedPreferences("login", Context.MODE_PRIVATE).getString("NotifyLastID", ""));
		start();
		assertSame(notice, dialog());
	}

	@Test
	public void failedStartOffersRetry() throws Exception {
		try {
			stub("HomeForm", "Form=down");
			main a = start();
			// The two stubs lead to two messages: Form=down to start_content_error and
			// Form=badicon to start_load_failed.
			assertEquals(a.getString(R.string.start_content_error), message());
			retryWithTheHome(a);
			stub("HomeForm", "Form=badicon");
			a = start();
			assertEquals(a.getString(R.string.start_load_failed), message());
			retryWithTheHome(a);
		} finally {
			stub("HomeForm", "Form=");
		}
	}

	private void retryWithTheHome(final main a) throws Exception {
		// Resets the server before pressing retry so the new attempt can succeed; success is the
		// default 15-cell grid.
		stub("HomeForm", "Form=");
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return a.gridView.getAdapter() != null && a.gridView.getAdapter().getCount() == 15;
			}
		}, 20000));
	}

	@Test
	public void backOnHomeAsksBeforeQuitting() throws Exception {
		main a = start();
		a.onBackPressed();
		// The negative button just closes the dialog: result stays CANCELED and the activity keeps
		// running.
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
		assertFalse(a.isFinishing());
		a.onBackPressed();
		TestSupport.trapExit();
		try {
			// The positive button must set RESULT_OK and finish before System.exit(0), since
			// ExitCalled stops the handler at that call.
			dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			idle();
			fail("no exit");
		} catch (TestSupport.ExitCalled e) {
			assertEquals(0, e.status);
		} finally {
			TestSupport.allowExit();
		}
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertTrue(a.isFinishing());
	}

	@Test
	public void pushTapOpensItsActionOrColumn() throws Exception {
		Bundle push = new Bundle();
		// ZhuiType 1 with ZhuiID 1 opens a single action in ContentShowActivity; ZhuiType 2 with
		// ZhuiID 6 opens a two-action column.
		push.putInt("ZhuiType", 1);
		push.putInt("ZhuiID", 1);
		Intent next = shadowOf(start(main.class, push)).getNextStartedActivity();
		assertEquals(ContentShowActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("今日要闻", ((ActionItem) next.getSerializableExtra("ActionItem")).title);
		push.putInt("ZhuiType", 2);
		push.putInt("ZhuiID", 6);
		next = shadowOf(start(main.class, push)).getNextStartedActivity();
		assertEquals(ContentActivityGroup.class.getName(), next.getComponent().getClassName());
		assertEquals(2, ((ItemInfo) next.getSerializableExtra("zidinfo")).actions.size());
	}

	@Test
	public void webModesHandTheStartOver() throws Exception {
		try {
			// In a web mode the start skips the home grid and queues the web activity, which is
			// set up here to check what it loads.
			stub("WebMode", "Mode=1");
			main a = start();
			assertNull(a.gridView.getAdapter());
			Intent next = shadowOf(a).getNextStartedActivity();
			HtmlModeActivity html = Robolectric.buildActivity(HtmlModeActivity.class, next).setup().get();
			assertEquals(AppConfig.getServerUrl(app, "") + "/web/Index.aspx", shadowOf(html.webView).getLastLoadedUrl());
			stub("WebMode", "Mode=2");
			next = shadowOf(start()).getNextStartedActivity();
			PhoneGap gap = Robolectric.buildActivity(PhoneGap.class, next).setup().get();
			WebView web = (WebView) ((ViewGroup) gap.findViewById(android.R.id.content)).getChildAt(0);
			assertEquals("file:///android_asset/www/index.html", shadowOf(web).getLastLoadedUrl());
		} finally {
			stub("WebMode", "Mode=0");
		}
	}

	@Test
	public void readerShowsAPageFollowsLinksAndGoesBack() throws Exception {
		// The item is built directly rather than fetched, then opened through ActionHelper like
		// any action.
		ActionItem item = new ActionItem(new JSONObject("{\"type\":1,\"title\":\"要闻\",\"sourceId\":1,\"zid\":1}"));
		final ContentShowActivity r = Robolectric.buildActivity(ContentShowActivity.class, ActionHelper.buildIntent(app, item)).setup().get();
		final ShadowWebView web = shadowOf(r.content_show);
		// The reader passes article HTML to loadDataWithBaseURL, so the wait is on that data
		// rather than on a URL.
		waitForPage(web, "春季新品");
		assertEquals("今日要闻", r.titleText.getText().toString());
		WebViewClient client = web.getWebViewClient();
		visit(r.content_show, r.pageUrl);
		// action: links are consumed and open CListFullActivity.
		assertTrue(client.shouldOverrideUrlLoading(r.content_show, "action:0"));
		assertEquals(CListFullActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
		// A content: link loads another article in place, and the title bar follows the loaded
		// article.
		client.shouldOverrideUrlLoading(r.content_show, "content:/content/Article.aspx?SourceID=2#%E7%AC%AC%E4%BA%8C%E7%AF%87");
		waitForPage(web, "新闻第2条");
		assertEquals("新闻第2条", r.titleText.getText().toString());
		visit(r.content_show, r.pageUrl);
		String link = AppConfig.getServerUrl(app, "") + "/web/Page2.aspx";
		// Plain http links are left to the WebView.
		assertFalse(client.shouldOverrideUrlLoading(r.content_show, link));
		visit(r.content_show, link);
		// The first back returns within the WebView to the article page; the second, with no
		// history left, finishes the activity.
		r.img_back.performClick();
		assertEquals(r.pageUrl, r.content_show.getOriginalUrl());
		assertFalse(r.isFinishing());
		r.img_back.performClick();
		assertTrue(r.isFinishing());
	}

	/** What the WebView does on a page it shows: a history entry, then the client's callback. */
	private static void visit(WebView view, String url) {
		shadowOf(view).pushEntryToHistory(url);
		shadowOf(view).getWebViewClient().doUpdateVisitedHistory(view, url, false);
	}

	private static void waitForPage(final ShadowWebView web, final String text) throws Exception {
		assertTrue(TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// getLastLoadDataWithBaseURL is null until the first data load, hence the null
				// check.
				return web.getLastLoadDataWithBaseURL() != null && web.getLastLoadDataWithBaseURL().data.contains(text);
			}
		}, 20000));
	}

	/** The launcher of a build whose auto_reg is empty: no automatic registration. */
	public static final class NoAutoRegMain extends main {
		/**
		 * Built on the first call that finds a non-null base; until then the base, possibly null,
		 * is returned as is.
		 */
		private Resources res;

		@Override
		public Resources getResources() {
			Resources base = super.getResources();
			if (res == null && base != null)
				res = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
					@Override
					public String getString(int id) {
						return id == R.string.auto_reg ? "" : super.getString(id);
					}
				};
			return res == null ? base : res;
		}
	}
}
