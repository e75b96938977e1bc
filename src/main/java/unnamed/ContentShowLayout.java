/*
 * Sets up the content screen. It inflates the layout, stores its views in the activity's fields,
 * attaches click and touch listeners, configures the WebView, and then shows a spinner while the
 * activity's loadTask runs on a new thread. The InnerMode intent extra chooses the setup: inner
 * mode skips the title bar and gives the WebView a ContentTouchListener. Otherwise the screen
 * wires its own title bar and menu.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client904434.ContentShowActivity;
import cn.ralrotra.client904434.R;

public final class ContentShowLayout extends RelativeLayout {
	final ContentShowActivity activity;
	/**
	 * X of the last ACTION_DOWN, recorded by ContentTouchListener and compared with currentX
	 * during moves.
	 */
	float startX;
	float currentX;

	public ContentShowLayout(ContentShowActivity activity, Context context) {
		super(context);
		startX = 0.0F;
		currentX = 0.0F;
		this.activity = activity;
		inflate(context, R.layout.zhuicontentshow, this);

		// Read before any wiring because it picks the branch below; a missing extra counts as
		// false, which gives a standalone screen with its own title bar.
		activity.innerMode = activity.getIntent().getBooleanExtra("InnerMode", false);
		activity.img_back = (ImageView)findViewById(R.id.btn_back);
		activity.img_browser = (ImageView)findViewById(R.id.btn_browser);
		activity.img_import = (ImageView)findViewById(R.id.btn_import);
		// The btn_up view is stored in btn_back, and btn_down is stored in btn_forward.
		activity.btn_back = (ImageView)findViewById(R.id.btn_up);
		activity.btn_forward = (ImageView)findViewById(R.id.btn_down);
		activity.ll_some_btn = (LinearLayout)findViewById(R.id.ll_some_btn);
		activity.content_show = (WebView)findViewById(R.id.content_show);
		if (activity.innerMode){
			activity.content_show.setOnTouchListener(new ContentTouchListener(this, activity));
		}else {
			activity.initView();
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);
			activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.logo));
			activity.btn_left.setOnClickListener(new FinishClickListener(this, activity));
			activity.btn_menu.setOnClickListener(new ContentShowMenuClickListener(this, activity));
			activity.titlebar.setOnTouchListener(new MenuTouchListener(this, activity));
			activity.content_show.setOnTouchListener(new SlideTouchListener(this, activity));
		}
		// Each listener receives this layout so it can reach the activity and its views.
		activity.btn_forward.setOnClickListener(new BackNavClickListener(this, activity));
		activity.btn_back.setOnClickListener(new ReloadClickListener(this, activity));
		activity.img_browser.setOnClickListener(new RefreshClickListener(this, activity));
		activity.img_back.setOnClickListener(new BackHistoryClickListener(this, activity));
		activity.ll_some_btn.setOnClickListener(new ContentViewSwitchListener(this, activity));
		activity.img_back.setOnTouchListener(new ContentShowBackDragListener(this, activity));
		activity.ll_some_btn.setOnTouchListener(new ContentShowButtonsDragListener(this, activity));
		activity.content_show.setBackgroundColor(Color.WHITE);
		activity.content_show.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// Scripts, database and DOM storage are enabled for pages, while the WebView is told not
		// to save form data or passwords.
		activity.content_show.getSettings().setJavaScriptEnabled(true);
		activity.content_show.getSettings().setSaveFormData(false);
		activity.content_show.getSettings().setSavePassword(false);
		activity.content_show.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		activity.content_show.requestFocus(View.FOCUS_DOWN);
		activity.content_show.getSettings().setDatabaseEnabled(true);
		activity.content_show.getSettings().setDomStorageEnabled(true);
		// Page scripts can reach this object under the name zhuievent.
		activity.content_show.addJavascriptInterface(new ZhuiEventBridge(this, activity), "zhuievent");
		activity.content_show.setDownloadListener(new ContentDownloadListener(this, activity));
		activity.content_show.setWebChromeClient(new AlertChromeClient(activity));
		activity.content_show.setWebViewClient(new ContentWebViewClient(this, activity));

		// Back or a touch outside the dialog cancels the spinner.
		activity.pd = new ProgressDialog(activity);
		activity.pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.pd.setMessage(activity.getString(R.string.loading));
		activity.pd.setCancelable(true);
		activity.pd.setCanceledOnTouchOutside(true);

		// The dialog is shown before the load thread starts, so it is already visible when loading
		// begins.
		activity.pd.show();
		(new Thread(activity.loadTask)).start();
	}
}
