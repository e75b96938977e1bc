/*
 * Robolectric tests that drive the account, options, settings, notice and payment screens through
 * their real views. They read results from toasts, dialogs, SharedPreferences, recorded intents
 * and services, and posted notifications. Each test starts the server through TestSupport and
 * begins with AppConfig.loginStr blank, since both setUp and tearDown clear it. Background results
 * are awaited by polling through TestSupport.waitFor with a time limit, and dialog clicks are
 * followed by idling the main looper so posted callbacks run. The helpers share ShadowToast and
 * ShadowAlertDialog state, which is why dialog() resets the shadow after taking a dialog.
 */
package cn.ralrotra.client904434;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceScreen;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import billing.BillingService;
import cn.ralrotra.push.TuisongService;
import unnamed.ActionHelper;
import unnamed.AppConfig;
import unnamed.AppHelper;
import unnamed.HttpClient;

import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Login, registration, the account and settings screens, notices and payment, each started as the app starts it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * Expected text of the pushed notice, compared by both the background-check test and the
	 * socket-push test.
	 */
	static final String NOTICE = "新版内容已上线，欢迎浏览。";
	Application app;

	@Before
	public void setUp() {
		TestSupport.startServer();
		// Each test starts logged out in memory; tests that need an account either register one or
		// write the login preferences themselves.
		AppConfig.loginStr = "";
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		// Cleared again so a login made here does not carry into the next test through the static
		// field.
		AppConfig.loginStr = "";
	}

	static <T extends Activity> T start(Class<T> c, Intent i) {
		// setup() runs the activity through create, start and resume, so its views exist when the
		// helpers below touch them.
		return Robolectric.buildActivity(c, i).setup().get();
	}

	/** Fills (view id, text) pairs, then clicks the button. */
	static void submit(Activity a, int button, Object... fields) {
		// fields alternates Integer view ids and String texts; an odd count fails on fields[i +
		// 1]. Only the listed fields change, so texts typed by an earlier call stay in their
		// EditTexts.
		for (int i = 0; i < fields.length; i += 2)
			((EditText) a.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
		// The click comes after every text is set, so the screen reads the complete form.
		a.findViewById(button).performClick();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Returns false if the activity has not started finishing within 10000 ms.
	 */
	static boolean finished(final Activity a) throws Exception {
		return TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return a.isFinishing();
			}
		}, 10000);
	}

	/**
	 * Only the latest toast is compared. Callers pass a short limit such as 1500 ms where the
	 * toast must not appear, and 10000 ms where it must.
	 */
	static boolean toast(final String text, long millis) throws Exception {
		return TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		}, millis);
	}

	/**
	 * Waits up to 10000 ms for a dialog, then takes the latest one and resets the shadow, so the
	 * next call waits for a new dialog instead of returning this one. If none appears, it returns
	 * null.
	 */
	static AlertDialog dialog() throws Exception {
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		}, 10000);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		ShadowAlertDialog.reset();
		return d;
	}

	static void click(AlertDialog d, int which) {
		// Idles the main looper after the click so work the button posted, such as started screens
		// or new dialogs, runs before the test checks it.
		d.getButton(which).performClick();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String message(AlertDialog d) {
		return shadowOf(d).getMessage().toString();
	}

	/**
	 * Each call pops one recorded start, so calls must follow the order in which the screens were
	 * opened.
	 */
	String nextScreen() {
		return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
	}

	static String unique() {
		// System.nanoTime in hex gives a different name on each call, so repeated registrations
		// within a run do not hit the taken-name case.
		return "u" + Long.toHexString(System.nanoTime());
	}

	/** Registers a fresh account through RegActivity; the app is then logged in with it. */
	static void register(String name, String password) throws Exception {
		// Every registration sends the same phone number; only the name and password come from the
		// caller.
		RegActivity a = start(RegActivity.class, new Intent());
		submit(a, R.id.submit, R.id.username, name, R.id.password, password, R.id.phonenumber, "13800000000");
		assertTrue(finished(a));
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	/** No request line the app sent carries these passwords: they go in form bodies. */
	static void notInUrls(String... passwords) {
		// Scans every line logged under the HttpClient tag. The assertion message is the offending
		// line, so a failure shows which request carried the password.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HttpClient"))
			for (String p : passwords)
				assertFalse(item.msg, item.msg.contains(p));
	}

	/** The screen of a server action, by the intent ActionHelper builds for it. */
	Intent actionIntent(int actionId) throws Exception {
		// Lets ActionHelper build the intent from the loaded action item, so the screen under test
		// gets the extras the app itself would send.
		return ActionHelper.buildIntent(app, AppHelper.loadActionInfo(app, false, actionId).item);
	}

	@Test
	public void loginRightWrongAndEmpty() throws Exception {
		LoginActivity a = start(LoginActivity.class, new Intent());
		// Only the username is filled, so the error toast must not appear within 1500 ms.
		submit(a, R.id.btn_login, R.id.username, "test");
		assertFalse(toast("用户名或密码错误", 1500));
		// The username test set above stays in its field, so only the password changes.
		submit(a, R.id.btn_login, R.id.password, "wrong");
		assertTrue(toast("用户名或密码错误", 10000));
		assertFalse(a.isFinishing());
		// With the right password the screen finishes with RESULT_OK, and the login is kept both
		// in AppConfig.loginStr and in the login preferences under loginstr and username.
		submit(a, R.id.btn_login, R.id.password, "123456");
		assertTrue(finished(a));
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		SharedPreferences login = app.getSharedPreferences("login", Context.MODE_PRIVATE);
		assertNotEquals("", AppConfig.loginStr);
		assertEquals(AppConfig.loginStr, login.getString("loginstr", ""));
		assertEquals("test", login.getString("username", ""));
	}

	@Test
	public void registerAndTakenName() throws Exception {
		String name = unique();
		register(name, "pw1");
		SharedPreferences login = app.getSharedPreferences("login", Context.MODE_PRIVATE);
		assertNotEquals("", AppConfig.loginStr);
		// Concatenating both sides checks the stored loginstr and username in one assertion.
		assertEquals(AppConfig.loginStr + name, login.getString("loginstr", "") + login.getString("username", ""));
		// A second registration with the same name must be refused with a toast and leave the
		// screen open.
		RegActivity a = start(RegActivity.class, new Intent());
		submit(a, R.id.submit, R.id.username, name, R.id.password, "pw2");
		assertTrue(toast("用户名已存在", 10000));
		assertFalse(a.isFinishing());
	}

	@Test
	public void userInfoLogoutAndLoggedOutChoice() throws Exception {
		// Seeds a stored login directly, without a server call, so the screen has a username but
		// no password to show.
		app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "L1").putString("username", "test").commit();
		UserInfoActivity a = start(UserInfoActivity.class, new Intent());
		assertEquals("用户名：test", text(a, R.id.username));
		assertEquals("密码：未知", text(a, R.id.password));
		a.findViewById(R.id.logout).performClick();
		// Confirming logout must finish with result code 1 and blank the stored loginstr. The
		// default x makes a missing key fail the check as well.
		click(dialog(), BUTTON_POSITIVE);
		assertTrue(a.isFinishing());
		assertEquals(1, shadowOf(a).getResultCode());
		assertEquals("", app.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "x"));

		// Started again after logout, the button shows a different label, and the neutral button
		// of its dialog opens RegActivity and finishes this screen.
		a = start(UserInfoActivity.class, new Intent());
		assertEquals("登录", text(a, R.id.logout));
		a.findViewById(R.id.logout).performClick();
		click(dialog(), BUTTON_NEUTRAL);
		assertEquals(RegActivity.class.getName(), nextScreen());
		assertTrue(a.isFinishing());
	}

	@Test
	public void changeUserName() throws Exception {
		register(unique(), "pw1");
		ChangeUsernameActivity a = start(ChangeUsernameActivity.class, new Intent());
		String name = unique();
		// A wrong password with a fresh name must give the error toast and keep the screen open.
		submit(a, R.id.btnUserNameSubmit, R.id.edUsernamePassWord, "bad", R.id.edNewUserName, name);
		assertTrue(toast("密码错误", 10000));
		assertFalse(a.isFinishing());
		// Only the password field changes; the new name typed before is kept.
		submit(a, R.id.btnUserNameSubmit, R.id.edUsernamePassWord, "pw1");
		assertTrue(finished(a));
		// The success toast is checked after the screen finishes, which works because the message
		// is shown on the application context.
		assertTrue(toast("用户名修改成功", 10000));
		SharedPreferences login = app.getSharedPreferences("login", Context.MODE_PRIVATE);
		assertEquals(AppConfig.loginStr + name, login.getString("loginstr", "") + login.getString("username", ""));
		// The password must have gone in a request body, not in any logged request line.
		notInUrls("pw1");
	}

	@Test
	public void changePasswordThenLogin() throws Exception {
		String name = unique();
		register(name, "pw1");
		ChangePasswordActivity a = start(ChangePasswordActivity.class, new Intent());
		// A wrong old password comes first; the new password field keeps pw2 for the retry below.
		submit(a, R.id.pa_btn_change_Password, R.id.pa_edit_OldPassword, "bad", R.id.pa_edit_NewPassword, "pw2");
		assertTrue(toast("原密码错误", 10000));
		submit(a, R.id.pa_btn_change_Password, R.id.pa_edit_OldPassword, "pw1");
		assertTrue(finished(a));
		assertTrue(toast("密码修改成功", 10000));
		// Logging in with the new password shows that the change reached the server.
		LoginActivity l = start(LoginActivity.class, new Intent());
		submit(l, R.id.btn_login, R.id.username, name, R.id.password, "pw2");
		assertTrue(finished(l));
		notInUrls("pw1", "pw2");
	}

	@Test
	public void accountMenuRows() throws Exception {
		// listView is read straight from the activity, so the rows come from its own adapter.
		ListView list = start(ManageAccountActivity.class, new Intent()).listView;
		Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class,
				UserInfoActivity.class };
		// Row i must open screens[i]. Each click pops its own recorded start, so the order of rows
		// and screens matters.
		assertEquals(4, list.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			list.performItemClick(null, i, i);
			assertEquals(screens[i].getName(), nextScreen());
		}
	}

	@Test
	public void optionListAndUpdateCheck() throws Exception {
		// Opened through actionIntent so the screen gets the extras a real tap would give.
		OptionListActivity a = start(OptionListActivity.class, actionIntent(19));
		ListAdapter rows = a.listView.getAdapter();
		// Rows are built with getView and clicked directly rather than through the list, so each
		// row's own click listener runs.
		assertEquals(6, rows.getCount());
		rows.getView(1, null, a.listView).performClick();
		assertEquals(LocalSettingsActivity.class.getName(), nextScreen());
		// This row confirms first, and only the positive button opens the account screen.
		rows.getView(4, null, a.listView).performClick();
		click(dialog(), BUTTON_POSITIVE);
		assertEquals(ManageAccountActivity.class.getName(), nextScreen());

		// The update check runs on its own thread, so dialog() waits for the prompt to be posted.
		rows.getView(2, null, a.listView).performClick();
		AlertDialog d = dialog();
		// The whole prompt text is compared, including both version numbers and the note.
		assertEquals("当前版本：1.0\n最新版本：1.2\n更新说明：新增相册与地图，修正了若干问题。", message(d));
		// Download starts a viewer intent whose data string must be the update address from the
		// answer.
		click(d, BUTTON_POSITIVE);
		String server = app.getString(R.string.server_url);
		assertEquals(server + "/web/Update.aspx", shadowOf(app).getNextStartedActivity().getDataString());
		// Requests UpdateVersion.aspx with Version=1.0 before the second check, which must then
		// answer with a toast instead of a prompt.
		HttpClient.request(app, server + "/stub/UpdateVersion.aspx?Version=1.0", 0, false, false);
		try {
			rows.getView(2, null, a.listView).performClick();
			assertTrue(toast("已是最新版本", 10000));
		} finally {
			// Runs even if the check fails, so later tests get the 1.2 answer again.
			HttpClient.request(app, server + "/stub/UpdateVersion.aspx?Version=1.2", 0, false, false);
		}
	}

	@Test
	public void localSettingsStoredAndServiceSwitch() throws Exception {
		PreferenceScreen screen = start(LocalSettingsActivity.class, new Intent()).getPreferenceScreen();
		// Item indexes picked in the dialogs of rows 1 to 3. The stored values come out as 8, 22
		// and 10, so item 0 of the third list stores 10.
		int[] choice = { 8, 22, 0 };
		for (int i = 0; i < 3; i++) {
			// The PreferenceScreen takes the row position directly, so null views are enough; each
			// pick is followed by idling so the choice is stored.
			screen.onItemClick(null, null, i + 1, 0);
			shadowOf(dialog()).clickOnItem(choice[i]);
			idle();
		}
		// Row 0 is clicked once after the loop, and vibrate must then read true.
		screen.onItemClick(null, null, 0, 0);
		SharedPreferences prefs = app.getSharedPreferences("cn.ralrotra.client904434_preferences", Context.MODE_PRIVATE);
		assertTrue(prefs.getBoolean("vibrate", false));
		assertEquals("8|22|10", prefs.getString("starttime", "") + "|" + prefs.getString("endtime", "") + "|"
				+ prefs.getString("interval", ""));
		assertEquals("8点", screen.findPreference("starttime").getSummary().toString());
		assertEquals("10分钟", screen.findPreference("interval").getSummary().toString());
		// The settings changes must stop CheckNewService and start it again, seen as the next
		// stopped and the next started service.
		String service = CheckNewService.class.getName();
		assertEquals(service, shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(service, shadowOf(app).getNextStartedService().getComponent().getClassName());

		// Row 4 flips bgnotification. Off must stop the service and on must start it, each checked
		// against the next popped record.
		screen.onItemClick(null, null, 4, 0);
		assertFalse(prefs.getBoolean("bgnotification", true));
		assertEquals(service, shadowOf(app).getNextStoppedService().getComponent().getClassName());
		screen.onItemClick(null, null, 4, 0);
		assertTrue(prefs.getBoolean("bgnotification", false));
		assertEquals(service, shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	/** Notice 1 once posted within the time, else null; it is then cleared. */
	Notification notice(long millis) throws Exception {
		final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(nm).getNotification(1) != null;
			}
		}, millis);
		Notification n = shadowOf(nm).getNotification(1);
		nm.cancelAll();
		return n;
	}

	@Test
	public void backgroundCheckNoticeOpensPushedItem() throws Exception {
		// Starting the service schedules a repeating alarm whose interval must be 30 minutes, that
		// is 30 * 60000 = 1800000 ms.
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		assertEquals(30 * 60000L, alarm.interval);
		// Sending the alarm's PendingIntent runs one check now instead of after the interval.
		alarm.operation.send();
		Notification n = notice(10000);
		assertEquals(NOTICE, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("您关注的内容有更新，请查看", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// A second run must post no notice within 1500 ms; notice() cancelled the first, so a
		// repeat would show up as notice 1 again.
		alarm.operation.send();
		assertNull(notice(1500));

		// Replays the notification's saved tap intent in AlarmAlert, which must start main next.
		Robolectric.buildActivity(AlarmAlert.class, shadowOf(n.contentIntent).getSavedIntent()).setup();
		final Intent toMain = shadowOf(app).getNextStartedActivity();
		assertEquals(main.class.getName(), toMain.getComponent().getClassName());
		Robolectric.buildActivity(main.class, toMain).setup();
		// Waits up to 15000 ms for main.ready before scanning the recorded starts.
		assertTrue(TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.ready;
			}
		}, 15000));
		boolean opened = false;
		// Drains every remaining recorded start, since the reader need not come first; one of them
		// must be ContentShowActivity.
		for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null;)
			opened |= new Intent(app, ContentShowActivity.class).getComponent().equals(i.getComponent());
		assertTrue(opened);
	}

	@Test
	public void socketPushPostsSameNotice() throws Exception {
		// The service is destroyed once its notice is seen, so it stops before the checks.
		ServiceController<TuisongService> service = Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
		Notification n = notice(10000);
		service.destroy();
		assertEquals(NOTICE, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(AlarmAlert.class.getName(), tap.getComponent().getClassName());
		// The tap intent carries the pushed item as ZhuiType and ZhuiID, both 1 here; 0 is the
		// fallback when an extra is missing.
		assertEquals(1, tap.getIntExtra("ZhuiType", 0));
		assertEquals(1, tap.getIntExtra("ZhuiID", 0));
	}

	/** Background notices turned off in the local settings: nothing is scheduled or posted until they are on again. */
	@Test
	public void backgroundNoticesTurnedOffStayOff() throws Exception {
		SharedPreferences prefs = app.getSharedPreferences("cn.ralrotra.client904434_preferences", Context.MODE_PRIVATE);
		// commit writes synchronously, so the services see notices off at once.
		prefs.edit().putBoolean("bgnotification", false).commit();
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		// With notices off, starting the check service must schedule no alarm.
		assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
		Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
		// onReceive is called directly, as the alarm would call it: nothing may appear within 3000
		// ms while notices are off, and a notice must appear within 10000 ms once they are on.
		new CheckAlarmReceiver().onReceive(app, new Intent(app, CheckAlarmReceiver.class));
		assertNull(notice(3000));
		prefs.edit().putBoolean("bgnotification", true).commit();
		new CheckAlarmReceiver().onReceive(app, new Intent(app, CheckAlarmReceiver.class));
		assertNotNull(notice(10000));
	}

	@Test
	public void payAnsweredUnpaidBadSignAndRefused() throws Exception {
		PaylistActivity a = start(PaylistActivity.class, actionIntent(14));
		// The pay list is the first child of mainview, and row 0 is the item being paid.
		ListView list = (ListView) a.mainview.getChildAt(0);
		list.getAdapter().getView(0, null, list).performClick();
		// With no stored payment result, the first try must end in the unpaid dialog and leave the
		// screen open.
		assertEquals("支付未完成", message(dialog()));
		assertFalse(a.isFinishing());
		// A paid answer whose sign fails verification must give the check-failed dialog; finally
		// clears it for other tests.
		BillingService.setPaid("out_trade_no=\"1\"&sign=\"bad\"");
		try {
			list.getAdapter().getView(0, null, list).performClick();
			assertEquals("支付结果校验失败", message(dialog()));
			assertFalse(a.isFinishing());
		} finally {
			BillingService.setPaid(null);
		}
		a.actionItem.actionId = 0; // an item the server has no price for
		// With no price known, the request itself fails, which shows as a toast rather than a
		// dialog.
		list.getAdapter().getView(0, null, list).performClick();
		assertTrue(toast("支付请求失败", 10000));
	}
}
