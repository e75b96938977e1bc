/*
 * Robolectric tests that drive ActionHelper, the reader and module-page WebView clients, the JSON
 * loaders and HttpClient against the local server TestSupport starts before each test, then check
 * started intents, parsed fields and error dialogs. Each action is built from a JSON literal,
 * handed to the screen under the "ActionItem" extra, and the tests poll for results because loads
 * finish on other threads. Two tests change process-wide state, AppConfig.items and the default
 * ProxySelector, and restore it in finally blocks so later tests see the original values.
 */
package cn.ralrotra.client904434;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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

import cn.ralrotra.client904434.modulepage.ModulePageActivity;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.AppHelper;
import unnamed.HttpClient;
import unnamed.ItemInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Action dispatch, link sorting, the loaders' parsing and their failure paths, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	/**
	 * The non-Activity context used for building intents and for the new-task case of
	 * ActionHelper.open.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	/**
	 * org.json's lenient parser accepts the unquoted keys and single-quoted strings these literals
	 * use.
	 */
	private static ActionItem item(String json) throws Exception {
		return new ActionItem(new JSONObject(json));
	}

	/**
	 * The action goes under "ActionItem", the key the started screens read and the assertions read
	 * back; setup() runs create, start and resume before the activity is returned.
	 */
	private <T extends Activity> T start(Class<T> c, ActionItem a) {
		return Robolectric.buildActivity(c, new Intent(app, c).putExtra("ActionItem", a)).setup().get();
	}

	/**
	 * Fails the test unless the condition turns true within 10000 ms.
	 */
	private static void await(Callable<Boolean> c) throws Exception {
		assertTrue(TestSupport.waitFor(c, 10000));
	}

	@Test
	public void openStartsTheScreenOfEachTypeWithItsExtras() throws Exception {
		// Each row pairs an action type with the screen open must start for it; type 10 is checked
		// separately to start nothing and type 18 to go to the system.
		Object[][] table = { { 1, ContentShowActivity.class }, { 2, CListFullActivity.class }, { 3, CListGridActivity.class },
				{ 4, CListGridImgTxtActivity.class }, { 5, CListGalleryActivity.class }, { 6, CListMapActivity.class },
				{ 7, MapCardActivity.class }, { 8, CommodityDetailPageActivity.class }, { 9, PersonDetailPageActivity.class },
				{ 12, ModulePageActivity.class }, { 13, ActionActivity.class }, { 14, PaylistActivity.class },
				{ 15, MediaPlayerActivity.class }, { 16, ImageViewerActivity.class }, { 17, CShakeActivity.class },
				{ 19, OptionListActivity.class } };
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// Type 10 starts no activity, so the shadow's queue of started activities stays empty.
		ActionHelper.open(host, item("{type:10}"));
		assertNull(shadowOf(host).getNextStartedActivity());
		for (Object[] row : table) {
			ActionHelper.open(host, item("{type:" + row[0] + ",sourceId:7,param:'&Tab=1'}"));
			// Every typed screen is started for a result with request code 60234, and receives the
			// action itself so its sourceId 7 can be read back.
			ShadowActivity.IntentForResult r = shadowOf(host).getNextStartedActivityForResult();
			assertEquals(60234, r.requestCode);
			assertEquals(((Class<?>) row[1]).getName(), r.intent.getComponent().getClassName());
			assertEquals(7, ((ActionItem) r.intent.getSerializableExtra("ActionItem")).sourceId);
			// Only the module page (type 12) also gets the source id as "DynaID" and the param as
			// "ActionParam", so the joined string reads "7 &Tab=1".
			if (row[0].equals(12))
				assertEquals("7 &Tab=1", r.intent.getIntExtra("DynaID", 0) + " " + r.intent.getStringExtra("ActionParam"));
		}
		// a web link goes to the system; from a non-Activity context in a new task
		ActionHelper.open(app, item("{type:18,url:'http://example.cn/a'}"));
		Intent web = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " http://example.cn/a", web.getAction() + " " + web.getDataString());
		// Starting an activity from an Application context requires FLAG_ACTIVITY_NEW_TASK, so
		// open must add it when the context is not an Activity.
		assertTrue((web.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// inside the tab group the same intent runs in inner mode
		TestSupport.disableSdkSandboxContext();
		// The group reads this ItemInfo from "zidinfo"; its first action, type 9 with source 2,
		// becomes the tab named "tab0".
		ItemInfo info = new ItemInfo(new JSONObject("{id:7,actions:[{type:9,title:'人物',sourceId:2},{type:19,sourceId:1}]}"));
		ContentActivityGroup group = Robolectric
				.buildActivity(ContentActivityGroup.class, new Intent(app, ContentActivityGroup.class).putExtra("zidinfo", info)).setup().get();
		Activity tab = group.getLocalActivityManager().getActivity("tab0");
		assertTrue(tab instanceof PersonDetailPageActivity);
		// The tab's intent carries InnerMode=true, which a screen started directly by open does
		// not get.
		assertTrue(tab.getIntent().getBooleanExtra("InnerMode", false));
		assertEquals(2, ((ActionItem) tab.getIntent().getSerializableExtra("ActionItem")).sourceId);
	}

	@Test
	public void readerAndModulePageLinksDoWhatTheirKindSays() throws Exception {
		// AppConfig.items is static and shared by every test, so the old list is kept and put back
		// in finally.
		ArrayList<ItemInfo> saved = AppConfig.items;
		// Only start-page item 6 is loaded, so "actiongroup:6" below can resolve against it.
		AppConfig.items = new ArrayList<ItemInfo>(Collections.singletonList(AppHelper.loadItemInfo(app, 6, false, false)));
		try {
			final ContentShowActivity a = start(ContentShowActivity.class, item("{type:1,sourceId:1,title:'要闻'}"));
			// The reader's page must have loaded its two actions before "action:1" can index into
			// them.
			await(new Callable<Boolean>() {
				public Boolean call() {
					return a.actionItems.size() == 2;
				}
			});
			WebView wv = a.webView;
			WebViewClient c = shadowOf(wv).getWebViewClient();
			// A link to the server's own pages returns false, so the WebView loads it in place,
			// and the reader sets recordHistory.
			String page = AppConfig.getServerUrl(a, "") + "/web/Page2.aspx";
			assertFalse(c.shouldOverrideUrlLoading(wv, page));
			assertTrue(a.recordHistory);
			// actiongroup:N opens start-page item N, here a group of two actions
			assertTrue(c.shouldOverrideUrlLoading(wv, "actiongroup:6"));
			// actiongroup:6 is not started for a result; the group receives the whole ItemInfo,
			// with its two actions.
			Intent g = shadowOf(a).getNextStartedActivity();
			assertEquals(ContentActivityGroup.class.getName(), g.getComponent().getClassName());
			assertEquals(2, ((ItemInfo) g.getSerializableExtra("zidinfo")).actions.size());
			// action:N opens the page's N-th action
			assertTrue(c.shouldOverrideUrlLoading(wv, "action:1"));
			// Following an action clears recordHistory that the page link had set.
			assertFalse(a.recordHistory);
			ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
			assertEquals(CommodityDetailPageActivity.class.getName() + " 60234", r.intent.getComponent().getClassName() + " " + r.requestCode);
			// phone and mail links go to the system
			for (String link : new String[] { "tel:075512345678", "mailto:kf@example.cn" }) {
				// Each system link is started for a result as ACTION_VIEW with the link itself as
				// data.
				assertTrue(c.shouldOverrideUrlLoading(wv, link));
				Intent v = shadowOf(a).getNextStartedActivityForResult().intent;
				assertEquals(Intent.ACTION_VIEW + " " + link, v.getAction() + " " + v.getDataString());
			}
			// content: reloads the reader with another page and title
			assertTrue(c.shouldOverrideUrlLoading(wv, "content:/content/Article.aspx?SourceID=2#%E7%AC%AC%E4%BA%8C%E7%AF%87"));
			// The path after "content:" reloads the reader for SourceID=2, and the percent-decoded
			// fragment after "#" becomes the title at once; the wait then checks the newly loaded
			// article's own title.
			assertEquals("第二篇", a.title);
			await(new Callable<Boolean>() {
				public Boolean call() {
					return a.content.title.equals("新闻第2条");
				}
			});
			// the module page's client: a page loads in its WebView, a group is opened
			ModulePageActivity m = start(ModulePageActivity.class, item("{type:12,sourceId:1}"));
			WebView mw = (WebView) m.findViewById(R.id.webview);
			WebViewClient mc = shadowOf(mw).getWebViewClient();
			assertFalse(mc.shouldOverrideUrlLoading(mw, page));
			assertTrue(mc.shouldOverrideUrlLoading(mw, "actiongroup:6"));
			assertEquals(ContentActivityGroup.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
		} finally {
			// Restored even when an assertion fails, so other tests see the original start-page
			// items.
			AppConfig.items = saved;
		}
	}

	@Test
	public void serverAnswersParseIntoWhatTheScreensRead() throws Exception {
		// Waits until the adapter is set and the loading flag is off, then reads the parsed rows.
		final PersonDetailPageActivity p = start(PersonDetailPageActivity.class, item("{type:9,sourceId:2,zid:9}"));
		await(new Callable<Boolean>() {
			public Boolean call() {
				return p.listView.getAdapter() != null && !p.loading;
			}
		});
		// Rows keep the server's order; the third is type 18, a web link.
		assertEquals("生平 照片 个人主页", p.rows.get(0).title + " " + p.rows.get(1).title + " " + p.rows.get(2).title);
		assertEquals(18, p.rows.get(2).type);
		assertEquals("人物介绍", p.titleText.getText().toString());
		assertEquals(9, p.page.menuItems.get(0).type);
		// Image-text grid for category 1 of source 3; the first page is parsed into pageData.
		final CListGridImgTxtActivity l = start(CListGridImgTxtActivity.class, item("{type:4,sourceId:3,categoryId:1}"));
		await(new Callable<Boolean>() {
			public Boolean call() {
				return l.pageData != null && !l.isLoading;
			}
		});
		assertEquals("热卖", l.titleText.getText().toString());
		// pageCount 3 with 20 items on this page is what the grid's paging works from.
		assertEquals(3, l.pageCount);
		assertEquals(20, l.pageData.imageTextItems.size());
		assertEquals("限时2", l.pageData.imageTextItems.get(1).title);
		assertEquals(2, l.pageData.imageTextItems.get(1).actions.size());
		// The second item keeps its two actions and the badge nested under promo.info.
		assertEquals("特价", l.pageData.imageTextItems.get(1).promo.info.badge);
	}

	@Test
	public void failedRequestReachesTheErrorPathAndTheCopyServesLater() throws Exception {
		try {
			// A path the server lacks: request must throw IOException on the 404 rather than
			// return a body.
			HttpClient.request(app, AppConfig.getServerUrl(app, "") + "/web/Missing.aspx", 0, false, true);
			fail("404 must throw");
		} catch (IOException expected) {
		}
		// Saved so both the retry step and finally can put direct connections back.
		ProxySelector direct = ProxySelector.getDefault();
		ProxySelector down = new ProxySelector() {
			public List<Proxy> select(URI uri) {
				return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
			}

			public void connectFailed(URI uri, SocketAddress sa, IOException e) {
			}
		};
		ProxySelector.setDefault(down);
		try {
			final PersonDetailPageActivity p = start(PersonDetailPageActivity.class, item("{type:9,sourceId:2,zid:9}"));
			await(new Callable<Boolean>() {
				public Boolean call() {
					return ShadowAlertDialog.getLatestAlertDialog() != null;
				}
			});
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			// The network failure surfaces as an alert with lists_net_error, and no rows are
			// filled.
			assertEquals(app.getString(R.string.lists_net_error), shadowOf(d).getMessage().toString());
			assertTrue(p.rows.isEmpty());
			// retry with the network back: loads, and keeps a copy
			ProxySelector.setDefault(direct);
			// The positive button retries; with direct connections back the load succeeds and, per
			// the step below, leaves a copy.
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			await(new Callable<Boolean>() {
				public Boolean call() {
					return p.rows.size() == 3 && !p.loading;
				}
			});
			// network down again: the copy is served
			ProxySelector.setDefault(down);
			// Rows are emptied first so the wait can pass only if load() fills them again, here
			// from the copy since the proxy is down.
			p.rows = new ArrayList<ActionItem>();
			p.load();
			await(new Callable<Boolean>() {
				public Boolean call() {
					return p.rows.size() == 3 && !p.loading;
				}
			});
		} finally {
			// Restored on every path so later tests reach the server directly.
			ProxySelector.setDefault(direct);
		}
	}
}
