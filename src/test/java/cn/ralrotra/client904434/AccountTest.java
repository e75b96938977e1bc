package cn.ralrotra.client904434;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import billing.BillingService;
import cn.ralrotra.push.TuisongService;
import unnamed.ActionHelper;
import unnamed.AppConfig;
import unnamed.AppHelper;
import unnamed.HttpClient;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	Application app;

	@Before
	public void setUp() {
		TestSupport.startServer();
		AppConfig.loginStr = "";
		app = RuntimeEnvironment.getApplication();
	}

	static <T extends Activity> T start(Class<T> c) {
		return Robolectric.buildActivity(c, new Intent()).setup().get();
	}

	static void fill(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static boolean finished(final Activity a) throws Exception {
		return TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return a.isFinishing();
			}
		}, 10000);
	}

	static boolean toast(final String text, long millis) throws Exception {
		return TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		}, millis);
	}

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
		d.getButton(which).performClick();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String message(AlertDialog d) {
		return shadowOf(d).getMessage().toString();
	}

	Intent next() {
		return shadowOf(app).getNextStartedActivity();
	}

	/** Registers a fresh account through RegActivity; the app is then logged in with it. */
	static String register(String name, String password) throws Exception {
		RegActivity a = start(RegActivity.class);
		fill(a, R.id.username, name);
		fill(a, R.id.password, password);
		fill(a, R.id.phonenumber, "13800000000");
		a.findViewById(R.id.submit).performClick();
		assertTrue(finished(a));
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		return a.getSharedPreferences("login", 0).getString("loginstr", "");
	}

	static String unique() {
		return "u" + Long.toHexString(System.nanoTime());
	}

	static Intent actionIntent(int actionId) throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		return ActionHelper.buildIntent(c, AppHelper.loadActionInfo(c, false, actionId).item);
	}

	@Test
	public void loginRightWrongAndEmpty() throws Exception {
		LoginActivity a = start(LoginActivity.class);
		fill(a, R.id.username, "test");
		a.findViewById(R.id.btn_login).performClick();
		assertFalse(toast("用户名或密码错误", 1500));
		fill(a, R.id.password, "wrong");
		a.findViewById(R.id.btn_login).performClick();
		assertTrue(toast("用户名或密码错误", 10000));
		assertFalse(a.isFinishing());
		fill(a, R.id.password, "123456");
		a.findViewById(R.id.btn_login).performClick();
		assertTrue(finished(a));
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertNotEquals("", AppConfig.loginStr);
		assertEquals(AppConfig.loginStr, a.getSharedPreferences("login", 0).getString("loginstr", ""));
		assertEquals("test", a.getSharedPreferences("login", 0).getString("username", ""));
	}

	@Test
	public void registerAndTakenName() throws Exception {
		String name = unique();
		String login = register(name, "pw1");
		assertEquals(AppConfig.loginStr, login);
		assertEquals(name, app.getSharedPreferences("login", 0).getString("username", ""));
		RegActivity a = start(RegActivity.class);
		fill(a, R.id.username, name);
		fill(a, R.id.password, "pw2");
		a.findViewById(R.id.submit).performClick();
		assertTrue(toast("用户名已存在", 10000));
		assertFalse(a.isFinishing());
	}

	@Test
	public void userInfoLogoutAndLoggedOutChoice() throws Exception {
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "L1").putString("username", "test").commit();
		UserInfoActivity a = start(UserInfoActivity.class);
		assertEquals("用户名：test", text(a, R.id.username));
		assertEquals("密码：未知", text(a, R.id.password));
		a.findViewById(R.id.logout).performClick();
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(a.isFinishing());
		assertEquals(1, shadowOf(a).getResultCode());
		assertEquals("", app.getSharedPreferences("login", 0).getString("loginstr", "x"));

		a = start(UserInfoActivity.class);
		assertEquals("登录", text(a, R.id.logout));
		a.findViewById(R.id.logout).performClick();
		click(dialog(), DialogInterface.BUTTON_NEUTRAL);
		assertEquals(RegActivity.class.getName(), next().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void changeUserName() throws Exception {
		register(unique(), "pw1");
		ChangeUsernameActivity a = start(ChangeUsernameActivity.class);
		String name = unique();
		fill(a, R.id.edUsernamePassWord, "bad");
		fill(a, R.id.edNewUserName, name);
		a.findViewById(R.id.btnUserNameSubmit).performClick();
		assertTrue(toast("密码错误", 10000));
		assertFalse(a.isFinishing());
		fill(a, R.id.edUsernamePassWord, "pw1");
		a.findViewById(R.id.btnUserNameSubmit).performClick();
		assertTrue(finished(a));
		assertTrue(toast("用户名修改成功", 10000));
		assertEquals(name, a.getSharedPreferences("login", 0).getString("username", ""));
		assertEquals(AppConfig.loginStr, a.getSharedPreferences("login", 0).getString("loginstr", ""));
	}

	@Test
	public void changePassword() throws Exception {
		String name = unique();
		register(name, "pw1");
		ChangePasswordActivity a = start(ChangePasswordActivity.class);
		fill(a, R.id.pa_edit_OldPassword, "bad");
		fill(a, R.id.pa_edit_NewPassword, "pw2");
		a.findViewById(R.id.pa_btn_change_Password).performClick();
		assertTrue(toast("原密码错误", 10000));
		fill(a, R.id.pa_edit_OldPassword, "pw1");
		a.findViewById(R.id.pa_btn_change_Password).performClick();
		assertTrue(finished(a));
		assertTrue(toast("密码修改成功", 10000));
		LoginActivity l = start(LoginActivity.class);
		fill(l, R.id.username, name);
		fill(l, R.id.password, "pw2");
		l.findViewById(R.id.btn_login).performClick();
		assertTrue(finished(l));
	}

	@Test
	public void accountMenuRows() throws Exception {
		ManageAccountActivity a = start(ManageAccountActivity.class);
		ListView list = a.listView;
		Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class,
				UserInfoActivity.class };
		assertEquals(4, list.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			list.performItemClick(null, i, i);
			assertEquals(screens[i].getName(), next().getComponent().getClassName());
		}
	}

	@Test
	public void optionListAndUpdateCheck() throws Exception {
		OptionListActivity a = Robolectric.buildActivity(OptionListActivity.class, actionIntent(19)).setup().get();
		ListAdapter rows = a.listView.getAdapter();
		assertEquals(6, rows.getCount());
		rows.getView(1, null, a.listView).performClick();
		assertEquals(LocalSettingsActivity.class.getName(), next().getComponent().getClassName());
		rows.getView(4, null, a.listView).performClick();
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(ManageAccountActivity.class.getName(), next().getComponent().getClassName());

		rows.getView(2, null, a.listView).performClick();
		AlertDialog d = dialog();
		assertEquals("当前版本：1.0\n最新版本：1.2\n更新说明：新增相册与地图，修正了若干问题。", message(d));
		click(d, DialogInterface.BUTTON_POSITIVE);
		assertEquals(app.getString(R.string.server_url) + "/web/Update.aspx", next().getDataString());
		String control = app.getString(R.string.server_url) + "/stub/UpdateVersion.aspx?Version=";
		HttpClient.request(app, control + "1.0", 0, false, false);
		try {
			rows.getView(2, null, a.listView).performClick();
			assertTrue(toast("已是最新版本", 10000));
		} finally {
			HttpClient.request(app, control + "1.2", 0, false, false);
		}
	}

	@Test
	public void localSettingsStoredAndServiceSwitch() throws Exception {
		LocalSettingsActivity a = Robolectric.buildActivity(LocalSettingsActivity.class, new Intent()).setup().get();
		PreferenceScreen screen = a.getPreferenceScreen();
		String[] keys = { "starttime", "endtime", "interval" };
		int[] choice = { 8, 22, 0 };
		for (int i = 0; i < 3; i++) {
			screen.onItemClick(null, null, i + 1, 0);
			shadowOf(dialog()).clickOnItem(choice[i]);
			idle();
		}
		screen.onItemClick(null, null, 0, 0);
		Context p = a.getApplicationContext();
		android.content.SharedPreferences prefs = p.getSharedPreferences("cn.ralrotra.client904434_preferences", 0);
		assertTrue(prefs.getBoolean("vibrate", false));
		assertEquals("8", prefs.getString("starttime", ""));
		assertEquals("22", prefs.getString("endtime", ""));
		assertEquals("10", prefs.getString("interval", ""));
		assertEquals("10分钟", screen.findPreference("interval").getSummary().toString());
		assertEquals("8点", screen.findPreference("starttime").getSummary().toString());
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		screen.onItemClick(null, null, 4, 0);
		assertFalse(prefs.getBoolean("bgnotification", true));
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		screen.onItemClick(null, null, 4, 0);
		assertTrue(prefs.getBoolean("bgnotification", false));
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	Notification notice() throws Exception {
		final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(nm).getNotification(1) != null;
			}
		}, 10000);
		Notification n = shadowOf(nm).getNotification(1);
		nm.cancelAll();
		return n;
	}

	@Test
	public void backgroundCheckNoticeOpensPushedItem() throws Exception {
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(30 * 60000L, alarm.interval);
		alarm.operation.send();
		Notification n = notice();
		assertEquals("新版内容已上线，欢迎浏览。", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("您关注的内容有更新，请查看", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		alarm.operation.send();
		assertFalse(TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1) != null;
			}
		}, 1500));

		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		Robolectric.buildActivity(AlarmAlert.class, tap).setup();
		Intent toMain = next();
		assertEquals(main.class.getName(), toMain.getComponent().getClassName());
		assertEquals(1, toMain.getIntExtra("ZhuiType", 0));
		Robolectric.buildActivity(main.class, toMain).setup();
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Intent i = shadowOf(app).peekNextStartedActivity();
				return i != null && i.getComponent().getClassName().equals(ContentShowActivity.class.getName());
			}
		}, 15000);
		assertEquals(ContentShowActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void socketPushPostsSameNotice() throws Exception {
		Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
		Notification n = notice();
		assertEquals("新版内容已上线，欢迎浏览。", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(AlarmAlert.class.getName(), tap.getComponent().getClassName());
		assertEquals(1, tap.getIntExtra("ZhuiID", 0));
	}

	@Test
	public void payAnsweredUnpaid() throws Exception {
		PaylistActivity a = Robolectric.buildActivity(PaylistActivity.class, actionIntent(14)).setup().get();
		ListView list = (ListView) a.mainview.getChildAt(0);
		list.getAdapter().getView(0, null, list).performClick();
		assertEquals("支付未完成", message(dialog()));
		assertFalse(a.isFinishing());
		BillingService.setPaid("out_trade_no=\"1\"&sign=\"bad\"");
		try {
			list.getAdapter().getView(0, null, list).performClick();
			assertEquals("支付结果校验失败", message(dialog()));
		} finally {
			BillingService.setPaid(null);
		}
	}
}
