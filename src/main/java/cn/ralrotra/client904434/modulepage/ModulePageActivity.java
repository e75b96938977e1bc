/*
 * Fetches a server-built page for the DynaID and ActionParam taken from the launching intent, then
 * shows it either as HTML in a WebView or as native modules inside a ScrollView. onCreate swaps in
 * MainLayout. MainLayout wires touch handling, configures the WebView, shows a spinner and starts
 * the loadContent runnable on a new thread. loadContent performs the blocking request, parses it
 * into PageData and posts the view update to the UI thread through mHandler. isLoading is shared
 * by loadContent, ReloadAll and the WebView client, and is checked before any new load starts.
 */
package cn.ralrotra.client904434.modulepage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.ralrotra.client904434.BaseActivity;
import cn.ralrotra.client904434.ContentActivityGroup;
import cn.ralrotra.client904434.MyApplication;
import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.main;

import com.nd.analytics.NdAnalytics;

import unnamed.AppConfig;
import unnamed.AppHelper;
import unnamed.BackgroundLoader;
import unnamed.HttpClient;
import unnamed.PageData;
import unnamed.PageViewReportTask;
import unnamed.UrlAction;
import unnamed.UrlActionType;

public class ModulePageActivity extends BaseActivity {

	WebView webView;
	ScrollView scrollView;
	ModulePageLayout modulePageLayout;
	ProgressDialog progressDialog;
	/**
	 * Both handlers are created during activity construction on the main thread, so anything
	 * posted to them from the loader thread runs on the UI thread.
	 */
	Handler loadHandler = new Handler();
	Handler mHandler = new Handler();
	PageData modulePage;
	/**
	 * When InnerMode is true, the screen is hosted inside ContentActivityGroup and uses its static
	 * menuBar instead of this activity's own title bar and menu.
	 */
	boolean isLoading = false, InnerMode = false;
	/**
	 * Stays 0 when the intent carries no extras, because getInt returns 0 for a missing key.
	 */
	int DynaID;
	/**
	 * Appended verbatim after "&PageSize=20", so a non-null value must begin with '&' to form its
	 * own query parameter.
	 */
	String ActionParam;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The app_analytics resource selects the statistics backend: "1" uses NdAnalytics sessions
		// in onResume/onPause, and "2" uses AppHelper stats, which also need startStats here.
		if(getString(R.string.app_analytics).equals("2"))
			AppHelper.startStats(this);
		MyApplication.instance.addActivity(this);
		if (getIntent().getExtras() != null) {
			DynaID = getIntent().getExtras().getInt("DynaID");
			ActionParam = getIntent().getExtras().getString("ActionParam");
		}
		// Whatever BaseActivity placed in mainview is discarded, and the whole screen content
		// becomes MainLayout.
		mainview.removeAllViews();
		mainview.addView(new MainLayout(this, ModulePageActivity.this));

	}

	/**
	 * Builds the screen body and starts the first load from its constructor, so constructing it
	 * has the side effect of issuing a network request.
	 */
	class MainLayout extends RelativeLayout {
		MainLayout(final ModulePageActivity activity, Context context) {
			super(context);
			inflate(context, R.layout.activity_single_page2, this);
			// Read here because the branch below depends on it when choosing between this
			// activity's own menu and ContentActivityGroup's shared menu.
			InnerMode = getIntent().getBooleanExtra("InnerMode", false);
			scrollView = (ScrollView) findViewById(R.id.scrollView);
			modulePageLayout = (ModulePageLayout) findViewById(R.id.modulePageLayout);
			webView = (WebView) findViewById(R.id.webview);

			if (!InnerMode) {
				// initView runs before the title bar, left button and menu bar are made visible
				// and given listeners.
				activity.initView();
				leftLayout.setVisibility(View.VISIBLE);
				titlebar.setVisibility(View.VISIBLE);
				btn_left.setImageDrawable(getResources().getDrawable(
						R.raw.top_left));
				btn_left.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						activity.finish();
					}
				});
				btn_menu.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						menuBar.toggle();
					}
				});
				titlebar.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// Returning false lets the touch continue to the view's normal handling;
						// the listener only closes an open menu.
						menuBar.hide();
						return false;
					}
				});
				webView.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						menuBar.hide();
						return false;
					}
				});
				modulePageLayout.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View v, MotionEvent event) {
						menuBar.hide();
						// Tapping the module layout takes focus away from any child that holds it,
						// on both press and release.
						switch (event.getAction()) {
						case MotionEvent.ACTION_UP:
						case MotionEvent.ACTION_DOWN:
							if (!v.hasFocus()) {
								v.requestFocus();
							}
							break;
						}
						return false;
					}
				});

			} else {
				webView.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						ContentActivityGroup.menuBar.hide();
						return false;
					}
				});
				modulePageLayout.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View v, MotionEvent event) {
						ContentActivityGroup.menuBar.hide();
						switch (event.getAction()) {
						case MotionEvent.ACTION_UP:
						case MotionEvent.ACTION_DOWN:
							if (!v.hasFocus()) {
								v.requestFocus();
							}
							break;
						}
						return false;
					}
				});
			}

			// The WebView clients must be installed before loadContent can call
			// loadDataWithBaseURL.
			WebViewInit(webView);
			progressDialog = new ProgressDialog(activity);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(activity.getString(R.string.loading_data));
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(true);
			// The dialog is shown before the thread starts, and loadContent dismisses it on both
			// the success path and the failure path.
			progressDialog.show();
			new Thread(loadContent).start();
		}

	}

	/**
	 * Configures the WebView for server pages: cache before network, JavaScript and DOM storage
	 * on, zoom, popups and wide viewport off, and network images blocked until onPageFinished
	 * unblocks them.
	 */
	final void WebViewInit(WebView mWeb) {
		CookieSyncManager.createInstance(this);
		mWeb.setBackgroundColor(getResources().getColor(R.color.imgbg));
		mWeb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		mWeb.getSettings().setJavaScriptEnabled(true);
		mWeb.getSettings().setSaveFormData(false);
		mWeb.getSettings().setSavePassword(false);

		mWeb.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		mWeb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		mWeb.setInitialScale(100);

		mWeb.getSettings().setSupportZoom(false);
		mWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
		mWeb.getSettings().setSupportMultipleWindows(false);
		mWeb.getSettings().setUseWideViewPort(false);
		mWeb.getSettings().setLayoutAlgorithm(LayoutAlgorithm.NORMAL);
		// Holding back network images lets the text lay out first; onPageFinished turns images
		// back on.
		mWeb.getSettings().setBlockNetworkImage(true);
		mWeb.getSettings().setRenderPriority(RenderPriority.HIGH);
		mWeb.requestFocusFromTouch();
		mWeb.requestFocus(View.FOCUS_DOWN);
		mWeb.getSettings().setDatabaseEnabled(true);
		mWeb.getSettings().setDomStorageEnabled(true);
		mWeb.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(final WebView view, String url,
					String message, final JsResult result) {
				// Returning true tells the WebView that the alert is handled natively, and the
				// page's script stays paused until result.confirm() is called. The dialog cannot
				// be cancelled, so OK is the only way to release it.
				AlertDialog.Builder b2 = new AlertDialog.Builder(
						ModulePageActivity.this)
						.setTitle(R.string.global_alert)
						.setMessage(message)
						.setPositiveButton(R.string.btn_ok,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										result.confirm();
									}
								});
				b2.setCancelable(false);
				b2.create();
				b2.show();
				return true;
			};
		});

		mWeb.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(final String url,
					final String userAgent, final String contentDisposition,
					final String mimetype, final long contentLength) {
				// A download is never fetched in place; after the user confirms, the URL goes to
				// another app through ACTION_VIEW. Cancel only closes the dialog.
				new AlertDialog.Builder(ModulePageActivity.this)
						.setIcon(R.raw.icon)
						.setTitle(R.string.global_alert)
						.setMessage(R.string.confirm_down)
						.setPositiveButton(R.string.btn_ok,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										Intent it = new Intent(
												Intent.ACTION_VIEW);
										it.setData(Uri.parse(url));
										startActivity(it);
									}
								})
						.setNegativeButton(R.string.btn_cancel,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
									}
								}).show();
			}
		});

		mWeb.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				AppHelper.log("ZhuiDebug", "onPageStarted:" + url);
			}

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				// Any page with a certificate error is abandoned rather than loaded.
				handler.cancel();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				AppHelper.log("ZhuiDebug", "onPageFinished");
				super.onPageFinished(view, url);
				// For HTML pages, this is where isLoading is cleared, so ReloadAll stays blocked
				// until the first page finishes. The native-module path clears isLoading in
				// loadContent instead.
				view.getSettings().setBlockNetworkImage(false);
				view.getSettings().setLoadsImagesAutomatically(true);
				view.setVisibility(View.VISIBLE);
				isLoading = false;
				CookieSyncManager.getInstance().sync();
				// Each finished page, including every link followed inside the WebView, starts a
				// PageViewReportTask for its URL.
				new PageViewReportTask(ModulePageActivity.this, url, 0).execute();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String str) {
				boolean returnvalue = false;
				UrlAction uri = AppHelper.handleUrl(ModulePageActivity.this, str);
				if (uri.openInWebView)
					super.shouldOverrideUrlLoading(view, str);
				else {
					returnvalue = true;
					if (uri.type == UrlActionType.ACTIONGROUP) {
						int ActionID = Integer.parseInt(uri.param);
						// hand the action group back to the common URL handler
						AppHelper.handleUrl(ModulePageActivity.this, "actionitems:"
								+ ActionID);
					}
				}
				return returnvalue;
			}

		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Mirrors onResume, so each analytics session started on resume is closed on pause for the
		// same backend.
		if(getString(R.string.app_analytics).equals("1"))
			NdAnalytics.onStopSession(this);
		else if(getString(R.string.app_analytics).equals("2"))
			AppHelper.onStatsPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(getString(R.string.app_analytics).equals("1"))
			NdAnalytics.onStartSession(this);
		else if(getString(R.string.app_analytics).equals("2"))
			AppHelper.onStatsResume(this);
	}

	/**
	 * Does nothing while a load is in flight. The new dialog replaces the field that loadContent
	 * dismisses, and the old modules are removed so addModules starts from an empty layout.
	 */
	private void ReloadAll() {
		if (!isLoading) {
			progressDialog = new ProgressDialog(ModulePageActivity.this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(getString(R.string.loading_data));
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(true);
			progressDialog.show();
			modulePageLayout.removeAllViews();
			new Thread(loadContent).start();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 60234 is handled. Result 1 closes this screen and 2 reloads it.
		// Results 7 and 8 bring main back to the top, and 8 also asks it to reload. Result 6
		// passes result 2 up to this screen's caller and closes. Other codes are ignored.
		switch (requestCode) {
		case 60234:
			switch (resultCode) {
			case 1:
				ModulePageActivity.this.finish();
				break;
			case 2:
				this.ReloadAll();
				break;
			case 7:
				Intent loadIntent = new Intent(ModulePageActivity.this,
						main.class);
				loadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				loadIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(loadIntent);
				break;
			case 6: {
				setResult(2);
				this.finish();
				break;
			}
			case 8: {
				Intent mIntent = new Intent(ModulePageActivity.this,
						main.class);
				mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				mIntent.putExtra("RELOAD", true);
				startActivity(mIntent);
				break;
			}
			}
			break;
		}

	}

	/**
	 * Runs on a worker thread. With DynaID 5 and ActionParam null, it requests the server URL plus
	 * "/content/DynaPage." + pageExt + "?DynaID=5&PageSize=20" followed by the common parameters.
	 * If isLoading is already true, the runnable returns without doing anything.
	 */
	Runnable loadContent = new Runnable() {
		public void run() {
			try {
				if (!isLoading) {
					isLoading = true;
					modulePage = new PageData(HttpClient.request(ModulePageActivity.this,
							AppConfig.getServerUrl(ModulePageActivity.this, "") + "/content/DynaPage." + AppConfig.pageExt
									+ "?DynaID=" + DynaID + "&PageSize=20" + (ActionParam == null ? "" : ActionParam)
									+ AppConfig.getCommonParams(ModulePageActivity.this), 0, false, true));
					if (modulePage != null) {
						mHandler.post(new Runnable() {
							public void run() {
								// A non-empty html field selects the WebView path, with relative
								// links resolved against the server URL. An empty field selects
								// native modules built by ModulePageLayout.
								if (!modulePage.html.equals("")) {
									scrollView.setVisibility(View.GONE);
									webView.setVisibility(View.VISIBLE);
									webView.loadDataWithBaseURL(
											AppConfig.getServerUrl(
													ModulePageActivity.this,
													""), modulePage.html,
											"text/html", "utf-8", "");

								} else {
									webView.setVisibility(View.GONE);
									scrollView.setVisibility(View.VISIBLE);
									// A bgColor of 0 keeps the ScrollView's existing background,
									// and a background image is loaded asynchronously only when a
									// non-empty path is given.
									if (modulePage.bgColor != 0)
										scrollView
												.setBackgroundColor(modulePage.bgColor);
									if (modulePage.bgImage != null
											&& !modulePage.bgImage.equals(""))
										new BackgroundLoader(
												ModulePageActivity.this,
												scrollView, modulePage.bgImage).execute();
									modulePageLayout.addModules(modulePage);
									isLoading = false;
									if (!InnerMode) {
										// Resets the menu list with a null adapter on whichever
										// menu bar this screen uses.
										menuBar.setlistAdapter(
												ModulePageActivity.this, null);
									} else {
										ContentActivityGroup.menuBar.setlistAdapter(
												ModulePageActivity.this, null);
									}
								}
							}
						});
					}
					// Dismissed from the worker thread as soon as the request returns, so the
					// spinner can close before the posted view update has run.
					progressDialog.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
				isLoading = false;
				progressDialog.dismiss();
				loadHandler.post(new Runnable() {
					public void run() {
						new AlertDialog.Builder(ModulePageActivity.this)
								.setIcon(R.raw.icon)
								.setTitle(R.string.global_alert)
								.setMessage(e.getMessage())
								.setPositiveButton(R.string.reload,
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												progressDialog.show();
												new Thread(loadContent)
														.start();
											}
										})
								.setNegativeButton(R.string.btn_finish,
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												ModulePageActivity.this
														.finish();
											}
										}).show();
					}
				});
			}
		}
	};

}
