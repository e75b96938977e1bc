package cn.ralrotra.client904434;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import cn.ralrotra.client904434.modulepage.ModulePageLayout;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.CancelExitListener;
import unnamed.ContentPage;
import unnamed.ExitConfirmListener;
import unnamed.ImageDownloader;
import unnamed.StartupTask;

/**
 * Launcher: StartupTask loads the home page on a worker thread and posts its views back here.
 */
public class main extends Activity {
	public static boolean loggedIn;
	/** False while a start is running; reloads wait for it. */
	static volatile boolean ready;
	/** The launcher that a login reached while its start was running: the end of that start reloads it. */
	static main loginWaiting;

	public ContentPage page;
	public ArrayList<HashMap<String, Object>> listData = new ArrayList<HashMap<String, Object>>();
	public ListView listView;
	public GridView gridView;
	public GridView columnView;
	public ArrayList<ActionItem> columns = new ArrayList<ActionItem>();
	public WebView webView;
	public ImageDownloader imageLoader;
	Handler handler;
	View backgroundView;
	ModulePageLayout moduleManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		handler = new Handler();
		imageLoader = new ImageDownloader(this);
		listView = (ListView) findViewById(R.id.listView);
		gridView = (GridView) findViewById(R.id.home_grid);
		columnView = (GridView) findViewById(R.id.home_columns);
		webView = (WebView) findViewById(R.id.webview);
		backgroundView = findViewById(R.id.scrollView);
		moduleManager = (ModulePageLayout) findViewById(R.id.modulePageLayout);
		// see-through, so the home background shows when the page is not HTML
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.getSettings().setJavaScriptEnabled(true);
		// Cleared before the worker starts, so reload and loadLoginContent treat the start as
		// running.
		ready = false;
		new Thread(new StartupTask(this)).start();
	}

	/**
	 * Both this and getNotifyHandler return the one handler made on the UI thread in onCreate, so
	 * their posts run in order on the main thread.
	 */
	public static Handler getUiHandler(main a) {
		return a.handler;
	}

	public static Handler getNotifyHandler(main a) {
		return a.handler;
	}

	public static Runnable createLoadRunnable(main a) {
		// Cleared before the task exists, so a reload or login arriving meanwhile waits for this
		// start instead of starting another.
		ready = false;
		return new StartupTask(a);
	}

	/**
	 * Takes the stored login and reloads the home page with it; a login that arrives while a start is running (from
	 * the UI thread, the start's own calls come from its worker) waits for that start to end.
	 */
	public static void loadLoginContent(Context context) {
		// With no stored login the string becomes empty.
		AppConfig.loginStr = context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		// Only a main instance is reloaded. A login on the UI thread during a start is parked in
		// loginWaiting; other calls only store the string.
		if (context instanceof main && ready) {
			final main a = (main) context;
			// Posted, not called, so the reload runs on the UI thread even when the call comes
			// from the start's worker.
			a.handler.post(new Runnable() {
				public void run() {
					a.reload();
				}
			});
		} else if (context instanceof main && Looper.myLooper() == Looper.getMainLooper())
			loginWaiting = (main) context;
	}

	/** Safe from any thread; on the UI thread it acts at once, so it cannot overtake a later post of the start. */
	public static void setLoading(final main a, final boolean loading) {
		Runnable show = new Runnable() {
			public void run() {
				a.findViewById(R.id.loading_panel).setVisibility(loading ? View.VISIBLE : View.GONE);
			}
		};
		if (Looper.myLooper() == Looper.getMainLooper())
			show.run();
		else
			a.handler.post(show);
	}

	public static void setReady(boolean r) {
		ready = r;
		// Only the end of a start releases a waiting login.
		if (r && loginWaiting != null) {
			main a = loginWaiting;
			// Cleared before reloading, so the waiting login is handled once.
			loginWaiting = null;
			loadLoginContent(a);
		}
	}

	public static View getBackgroundView(main a) {
		return a.backgroundView;
	}

	public static ModulePageLayout getModuleManager(main a) {
		return a.moduleManager;
	}

	public static boolean isServiceRunning(main a, String className) {
		ActivityManager am = (ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 100 running services are checked.
		for (ActivityManager.RunningServiceInfo info : am.getRunningServices(100))
			if (info.service.getClassName().equals(className))
				return true;
		return false;
	}

	/** MD5 (lower-case hex) of the package name followed by the login string. */
	public static String getSoftSign(main a, String loginStr) {
		try {
			// Example: package "a.b" and login "x" digest the UTF-8 bytes of "a.bx".
			byte[] digest = MessageDigest.getInstance("MD5").digest((a.getPackageName() + loginStr).getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest)
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (Exception e) {
			// Any failure gives an empty signature instead of an exception.
			return "";
		}
	}

	/** The column strip shows these actions (ShowContentRunnable adds the "more" cell to the same list). */
	public void showActions(ArrayList<ActionItem> actions) {
		// Keeps the caller's list itself, so later additions to it show in the strip.
		columns = actions;
	}

	/** Runs the start again unless one is running. */
	void reload() {
		// Ignored while a start runs; a login arriving then waits in loginWaiting instead.
		if (!ready)
			return;
		// Resets the home views that the new start fills again; the column strip stays visible.
		moduleManager.removeAllViews();
		backgroundView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		gridView.setVisibility(View.GONE);
		columnView.setVisibility(View.VISIBLE);
		// Called on the UI thread, so the panel shows before any post from the new worker.
		setLoading(this, true);
		new Thread(createLoadRunnable(this)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1: LoginActivity / RegActivity stored a login, the new start takes it; 60234 result 2: a screen asks its caller to reload
		if ((requestCode == 1 && resultCode == RESULT_OK) || (requestCode == 60234 && resultCode == 2))
			reload();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return this intent during the reload.
		setIntent(intent);
		// Either a true RELOAD flag or a ZhuiType extra of any value restarts the load.
		if (intent.getBooleanExtra("RELOAD", false) || intent.hasExtra("ZhuiType"))
			reload();
	}

	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this).setIcon(R.drawable.dialogicon).setTitle(R.string.app_name)
				.setMessage(R.string.exit_confirm)
				.setPositiveButton(R.string.alert_dialog_yes, new ExitConfirmListener(this))
				.setNegativeButton(R.string.alert_dialog_no, new CancelExitListener(this)).show();
	}
}
