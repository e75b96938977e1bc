/*
 * Drives single screens of the app under Robolectric against the local HTTP server started before
 * each test: the action form, file browser, HTML and PhoneGap web modes, media player, image
 * viewer, map card and shake screen. Most tests get the screen's intent from the server's action
 * record through open and launch it with start. They then tap views, deliver results or sensor
 * events, and wait with until or untilToast, which poll TestSupport.waitFor for up to ten seconds
 * while running the main looper. Dialog buttons go through button, which idles the main looper
 * after the click; exits also traps System.exit and expects status 0.
 */
package cn.ralrotra.client904434;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.AppHelper;
import unnamed.ContentPage;
import unnamed.HttpClient;
import unnamed.ItemInfo;
import unnamed.WebModeInfo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private final Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * Prefix of the server URLs the screens are expected to load; the URL assertions hold only
	 * while the app's configured server address equals it.
	 */
	private final String root = "http://127.0.0.1:8090";

	@Before
	public void setUp() {
		// Runs before every test because open fetches the action record from this server.
		TestSupport.startServer();
	}

	/** The screen of action actionId, as ActionHelper opens it from the server's record. */
	private Intent open(int actionId) throws Exception {
		// The record is fetched on the test thread, so the intent is complete when open returns;
		// buildIntent chooses the target activity from the record's item.
		return ActionHelper.buildIntent(ctx, AppHelper.loadActionInfo(ctx, false, actionId).item);
	}

	private static <T extends Activity> T start(Class<T> c, Intent i) {
		// setup() takes the activity through create, start and resume and makes it visible, so its
		// views exist before the test touches them.
		return Robolectric.buildActivity(c, i).setup().get();
	}

	private static void until(Callable<Boolean> c) throws Exception {
		// Fails the test if the condition is still false after 10 000 ms of polling.
		assertTrue(TestSupport.waitFor(c, 10000));
	}

	private static void untilToast(final String prefix) throws Exception {
		until(new Callable<Boolean>() {
			public Boolean call() {
				// String.valueOf turns "no toast yet" (null) into the text "null", so the check
				// stays false instead of throwing until a matching toast appears.
				return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(prefix);
			}
		});
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void button(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		// Idling runs whatever the click posted to the main thread before the caller asserts on
		// the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void exits(int which) {
		// Installed before the click, so a System.exit in the click handler throws ExitCalled here
		// instead of ending the test JVM.
		TestSupport.trapExit();
		try {
			button(which);
			// Reached only if the click returned without calling System.exit.
			fail("no exit");
		} catch (TestSupport.ExitCalled e) {
			assertEquals(0, e.status);
		} finally {
			// Runs in every case, so System.exit behaves normally again after this helper.
			TestSupport.allowExit();
		}
	}

	@Test
	public void actionSearchesPicksAnItemAndSendsTextWithPickedFile() throws Exception {
		final ActionActivity a = start(ActionActivity.class, open(13));
		// The action's data arrives asynchronously; the loaded flag is set once the screen has it.
		until(new Callable<Boolean>() {
			public Boolean call() {
				return a.loaded;
			}
		});
		assertEquals("发布图片", a.titleText.getText().toString());
		// Searching for "人" narrows the folder list to one row; an empty search is then run before
		// picking row 0, whose folder is 风景.
		ListView folders = (ListView) a.resultPanel;
		((EditText) a.findViewById(R.id.action_search_text)).setText("人");
		a.findViewById(R.id.action_search_button).performClick();
		assertEquals(1, folders.getCount());
		((EditText) a.findViewById(R.id.action_search_text)).setText("");
		a.findViewById(R.id.action_search_button).performClick();
		folders.performItemClick(null, 0, 0);
		// Picking a folder swaps the search panel for the input panel, which names the folder.
		assertEquals(View.GONE, a.searchPanel.getVisibility());
		assertEquals(View.VISIBLE, a.inputPanel.getVisibility());
		assertEquals("风景", text(a, R.id.action_folder_name));
		((ListView) a.findViewById(R.id.action_item_list)).performItemClick(null, 0, 0);
		// Picking an item shows its panel, whose name view holds two lines.
		assertEquals(View.VISIBLE, a.itemPanel.getVisibility());
		assertEquals("山\n山景照片", text(a, R.id.action_item_name));

		a.findViewById(R.id.action_file).performClick();
		// The attach control starts FileListActivity for a result with request code 3, and the
		// test answers that request itself.
		ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(3, pick.requestCode);
		assertEquals(FileListActivity.class.getName(), pick.intent.getComponent().getClassName());
		// A real three-byte file is written because the screen receives only its path in the
		// FilePath extra and shows the file's name.
		File f = File.createTempFile("pick", ".txt");
		java.nio.file.Files.write(f.toPath(), new byte[] { 1, 2, 3 });
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("FilePath", f.getPath()));
		assertEquals(f.getName(), text(a, R.id.action_attach_text));
		((EditText) a.findViewById(R.id.action_input_text)).setText("你好");
		a.findViewById(R.id.action_submit).performClick();
		// Submitting asks for confirmation; after the positive button the send succeeds with a
		// toast and the input box is emptied.
		button(AlertDialog.BUTTON_POSITIVE);
		untilToast("提交成功");
		assertEquals("", text(a, R.id.action_input_text));
	}

	@Test
	public void actionLoadFailureShowsError() throws Exception {
		Intent i = open(13);
		ActionItem item = (ActionItem) i.getSerializableExtra("ActionItem");
		// Source id 999 makes the load fail, so the screen must toast the failure, keep loaded
		// false and never build resultPanel.
		item.sourceId = 999;
		final ActionActivity a = start(ActionActivity.class, i.putExtra("ActionItem", item));
		untilToast("加载失败");
		assertFalse(a.loaded);
		assertNull(a.resultPanel);
	}

	@Test
	public void fileBrowserOpensFoldersGoesUpAndReturnsPickedFile() throws Exception {
		// createTempFile reserves a unique name, and deleting it frees that path for mkdirs to
		// create as a folder; canonical paths match the paths the browser lists.
		File dir = File.createTempFile("dir", "").getCanonicalFile();
		dir.delete();
		File file = new File(new File(dir, "sub"), "a.txt");
		file.getParentFile().mkdirs();
		new FileOutputStream(file).close();
		FileListActivity l = start(FileListActivity.class, new Intent(ctx, FileListActivity.class));
		assertEquals("/", FileListActivity.getFilePaths(l).get(0));
		// At the filesystem root, row 0 is "/" and tapping it leaves the listing at the root.
		tap(l, 0);
		assertEquals("/", FileListActivity.getFilePaths(l).get(0));
		String cur = "";
		// Walks down one segment at a time, tapping the row whose listed path equals the prefix
		// built so far; for /tmp/dir1/sub the taps are /tmp, /tmp/dir1, then /tmp/dir1/sub.
		for (String part : file.getParentFile().getPath().substring(1).split("/"))
			tap(l, FileListActivity.getFilePaths(l).indexOf(cur += "/" + part));
		// Below the root, row 0 holds the current folder's path, and tapping it moves up one
		// level.
		assertEquals(file.getParent(), FileListActivity.getFilePaths(l).get(0));
		tap(l, 0);
		assertEquals(dir.getPath(), FileListActivity.getFilePaths(l).get(0));
		tap(l, 1); // sub
		tap(l, 1); // a.txt
		// Picking a file asks for confirmation; the positive button finishes with RESULT_OK and
		// the path in FilePath.
		button(AlertDialog.BUTTON_POSITIVE);
		assertTrue(l.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(l).getResultCode());
		assertEquals(file.getPath(), shadowOf(l).getResultIntent().getStringExtra("FilePath"));
	}

	private static void tap(FileListActivity l, int row) {
		// Clicks the view the adapter builds for the row, so that row view's own click listener
		// runs.
		l.listView.getAdapter().getView(row, null, l.listView).performClick();
	}

	@Test
	public void htmlModeShowsPageFollowsLinkGoesBackAndExits() throws Exception {
		// Mode 1 with a relative URL; the activity loads it under the server address, as the first
		// assertion checks.
		WebModeInfo info = new WebModeInfo(new JSONObject("{\"mode\":1,\"url\":\"/web/Index.aspx\"}"));
		HtmlModeActivity h = start(HtmlModeActivity.class, new Intent(ctx, HtmlModeActivity.class).putExtra("WebModeInfo", info)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		ShadowWebView w = shadowOf(h.webView);
		String home = root + "/web/Index.aspx", link = root + "/web/Page2.aspx";
		assertEquals(home, w.getLastLoadedUrl());
		// Fetches the page directly to confirm it carries both a plain link and an actiongroup:
		// link before they are fed to the client.
		String page = HttpClient.request(h, home, 0, false, true);
		assertTrue(page.contains("href='" + link + "'") && page.contains("href='actiongroup:6'"));
		WebViewClient c = w.getWebViewClient();
		visit(h, home);
		// Handling the actiongroup: link reads the global AppConfig.items, so it is swapped for
		// the items of the server's column list and restored in finally for later tests.
		ArrayList<ItemInfo> saved = AppConfig.items;
		AppConfig.items = new ContentPage(HttpClient.request(h, root + "/content/ZIDList.aspx?ZID=0", 0, false, true)).items;
		try {
			// actiongroup: links are consumed (true) and start ContentActivityGroup; plain http
			// links return false so the WebView loads them itself.
			assertTrue(c.shouldOverrideUrlLoading(h.webView, "actiongroup:6"));
		} finally {
			AppConfig.items = saved;
		}
		assertEquals(ContentActivityGroup.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
		assertFalse(c.shouldOverrideUrlLoading(h.webView, link));
		visit(h, link);
		// A Jump.aspx visit adds no history entry, so after home and link the history holds two
		// entries with the link on top.
		c.doUpdateVisitedHistory(h.webView, root + "/content/Jump.aspx?Url=x", false);
		assertEquals(2, h.history.size());
		assertEquals(link, h.history.peek().url);

		((ViewGroup) HtmlModeActivity.getButtonView(h)).getChildAt(0).performClick();
		// The first child of the button bar sends goBack to the WebView exactly once.
		assertEquals(1, w.getGoBackInvocations());
		assertFalse(h.webView.canGoBack());
		// With nothing left to go back to, back opens the quit dialog, whose positive button calls
		// System.exit(0) and finishes the activity.
		h.onBackPressed();
		exits(AlertDialog.BUTTON_POSITIVE);
		assertTrue(h.isFinishing());
	}

	private static void visit(HtmlModeActivity h, String url) {
		// Mirrors a WebView showing a page: history entry first, then doUpdateVisitedHistory, then
		// onPageFinished.
		shadowOf(h.webView).pushEntryToHistory(url);
		WebViewClient c = shadowOf(h.webView).getWebViewClient();
		c.doUpdateVisitedHistory(h.webView, url, false);
		c.onPageFinished(h.webView, url);
	}

	@Test
	public void phoneGapShowsAssetPageAndAsksBeforeExit() throws Exception {
		WebModeInfo info = new WebModeInfo(new JSONObject("{\"mode\":2,\"url\":\"index.html\"}"));
		String url = "file:///android_asset/www/" + info.url;
		PhoneGap p = start(PhoneGap.class, new Intent(ctx, PhoneGap.class).putExtra("WebModeInfo", info).putExtra("url", url));
		WebView w = (WebView) ((ViewGroup) p.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(url, shadowOf(w).getLastLoadedUrl());
		// The \A delimiter makes Scanner return the whole asset as one token, proving the page
		// ships in the assets.
		assertTrue(new java.util.Scanner(p.getAssets().open("www/" + info.url), "UTF-8").useDelimiter("\\A").next().contains("<title>"));
		p.onBackPressed();
		// The negative button keeps the activity open; the second back press exits with status 0
		// through the positive button.
		button(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(p.isFinishing());
		p.onBackPressed();
		exits(AlertDialog.BUTTON_POSITIVE);
		assertTrue(p.isFinishing());
	}

	@Test
	public void mediaPlayerPlaysPausesAndSeeks() throws Exception {
		Intent i = open(15);
		ActionItem item = (ActionItem) i.getSerializableExtra("ActionItem");
		// Robolectric's MediaPlayer prepares only data sources it knows, so the exact URL the
		// activity builds is registered with a 60 000 ms length and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(root + "/content/Media.aspx?ActionID=" + item.actionId + "&SourceID="
				+ item.sourceId + AppConfig.getCommonParams(ctx)), new ShadowMediaPlayer.MediaInfo(60000, 0));
		final MediaPlayerActivity m = start(MediaPlayerActivity.class, i);
		// Idling lets the asynchronous prepare complete so playback has begun.
		shadowOf(Looper.getMainLooper()).idle();
		MediaPlayer p = MediaPlayerActivity.getPlayer(m);
		assertTrue(p.isPlaying());
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(m).getVisibility());
		MediaPlayerActivity.getPlayButton(m).performClick();
		assertFalse(p.isPlaying());
		MediaPlayerActivity.getPlayButton(m).performClick();
		assertTrue(p.isPlaying());
		SeekBar bar = (SeekBar) MediaPlayerActivity.getProgressBar(m);
		// Progress 500 seeks to half the 60 s length, 30 000 ms, checked within 100 ms.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 500, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(30000, p.getCurrentPosition(), 100);
		until(new Callable<Boolean>() {
			public Boolean call() {
				// The time label ends with the total length as m:ss, here 1:00.
				return MediaPlayerActivity.getTimeText(m).getText().toString().endsWith(" / 1:00");
			}
		});
		assertEquals(500, bar.getProgress(), 50);
	}

	@Test
	public void imageViewerLoadsPictureSavesItAndGoesHome() throws Exception {
		ImageViewerActivity v = start(ImageViewerActivity.class, open(16));
		// The image address is built from the record's source id.
		assertEquals(root + "/utility/Image.aspx?SourceID=1", ImageViewerActivity.getImageUrl(v));
		// Menu row 1 saves the picture; the toast's six-character prefix 图片已保存： is followed by the
		// saved file's path, hence substring(6).
		v.menuView.getAdapter().getView(1, null, v.menuView).performClick();
		untilToast("图片已保存：");
		assertTrue(new File(ShadowToast.getTextOfLatestToast().substring(6)).length() > 0);
		// Menu row 0 goes home to main with FLAG_ACTIVITY_CLEAR_TOP so screens above it are
		// closed.
		v.menuView.getAdapter().getView(0, null, v.menuView).performClick();
		Intent home = shadowOf(v).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void mapCardShowsPlaceAndDials() throws Exception {
		final MapCardActivity m = start(MapCardActivity.class, open(7));
		// The place's details arrive asynchronously, so the test waits on the title before reading
		// them.
		until(new Callable<Boolean>() {
			public Boolean call() {
				return m.titleText.getText().toString().equals("旗舰店");
			}
		});
		assertEquals("中山路1号", MapCardActivity.getAddrView(m).getText().toString());
		assertEquals("地铁1号线中山路站", MapCardActivity.getTrafficView(m).getText().toString());
		until(new Callable<Boolean>() {
			public Boolean call() {
				// Passes only once the image view holds a bitmap wider than one pixel.
				return ((BitmapDrawable) MapCardActivity.getImageView(m).getDrawable()).getBitmap().getWidth() > 1;
			}
		});
		// Tapping the phone row starts ACTION_DIAL with a tel: URI built from the number.
		MapCardActivity.getPhoneLayout(m).performClick();
		Intent dial = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0755-12345678", dial.getDataString());
	}

	@Test
	public void shakeIsDetectedOnceASecondAndActedOn() throws Exception {
		Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The accelerometer is registered before the activity starts, so the activity finds it
		// when it registers its listener.
		shadowOf((SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE)).addSensor(acc);
		CShakeActivity s = start(CShakeActivity.class, open(17));
		String before = s.tv_shake_info_text_above.getText().toString();
		// An x reading of 9.8 does not count as a shake; 30 does. At 5100 ms the first shake
		// counts, 5900 (800 ms later) is ignored, and 6200 (1100 ms after the first) counts as the
		// second.
		shake(s, acc, 9.8f, 5000);
		assertEquals(before, s.tv_shake_info_text_above.getText().toString());
		shake(s, acc, 30f, 5100);
		assertEquals("第1次摇动", s.tv_shake_info_text_above.getText().toString());
		// Each counted shake is expected to play the shake sound through the activity's SoundPool.
		assertTrue(shadowOf(s.sp.soundPool).wasResourcePlayed(R.raw.shake_sound));
		shake(s, acc, 30f, 5900);
		assertEquals("第1次摇动", s.tv_shake_info_text_above.getText().toString());
		shake(s, acc, 30f, 6200);
		assertEquals("第2次摇动", s.tv_shake_info_text_above.getText().toString());
		s.onBackPressed();
		// Back posts the dialog, so the looper is idled before its button is pressed; on this
		// screen the negative button finishes the activity.
		shadowOf(Looper.getMainLooper()).idle();
		button(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(s.isFinishing());
	}

	private static void shake(CShakeActivity s, Sensor acc, float x, long ms) {
		// Event values are x, y 0 and z 9.8; SensorEvent timestamps are nanoseconds, so ms is
		// multiplied by 1 000 000.
		shadowOf((SensorManager) s.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(acc, new float[] { x, 0f, 9.8f }).setTimestamp(ms * 1000000).build());
	}
}
