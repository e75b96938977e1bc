/*
 * Builds each screen's frame in code: a vertical LinearLayout whose body is a FrameLayout, with
 * mainview filling it and menuBar floating at the top right, 160dp wide. Subclasses put their
 * content into mainview after super.onCreate. initView inserts a 48dp title bar above the body;
 * its buttons and title are public fields that subclasses show and wire themselves.
 */
package cn.ralrotra.client904434;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client904434.component.MainView;
import cn.ralrotra.client904434.component.MenuBar;

import unnamed.DensityUtil;

/**
 * Screen frame: a title bar (made by initView, hidden until the page shows it) over the body
 * mainview, with the page menu laid over the body's right side.
 */
public class BaseActivity extends Activity {
	/**
	 * Subclasses clear this and add their own content.
	 */
	public MainView mainview;
	public MenuBar menuBar;
	public LinearLayout titlebar;
	public LinearLayout leftLayout;
	public ImageButton btn_left;
	public ImageButton btn_menu;
	public TextView titleText;
	/**
	 * Kept so that initView can insert the title bar above the body later.
	 */
	private LinearLayout frame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		frame = new LinearLayout(this);
		frame.setOrientation(LinearLayout.VERTICAL);
		FrameLayout body = new FrameLayout(this);
		mainview = new MainView(this);
		body.addView(mainview, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		menuBar = new MenuBar(this);
		// Added after mainview so the menu draws over the content.
		body.addView(menuBar, new FrameLayout.LayoutParams(DensityUtil.dip2px(this, 160), FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.RIGHT));
		// A height of 0 with weight 1 gives the body all the height left under the title bar.
		frame.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		setContentView(frame);
	}

	/** Builds the title bar for a standalone page; inner-mode pages never call it. */
	public void initView() {
		// 48dp in pixels, used for the bar height and for both square buttons.
		int size = DensityUtil.dip2px(this, 48);
		titlebar = new LinearLayout(this);
		// The bar and the left button area start hidden; pages make them visible.
		titlebar.setVisibility(View.GONE);
		titlebar.setGravity(Gravity.CENTER_VERTICAL);
		titlebar.setBackgroundColor(getResources().getColor(R.color.titlebar_bg));
		leftLayout = new LinearLayout(this);
		leftLayout.setVisibility(View.GONE);
		btn_left = new ImageButton(this);
		btn_left.setBackgroundColor(Color.TRANSPARENT);
		leftLayout.addView(btn_left, new LinearLayout.LayoutParams(size, size));
		titlebar.addView(leftLayout);
		titleText = new TextView(this);
		titleText.setTextColor(Color.WHITE);
		titleText.setTextSize(18);
		titleText.setGravity(Gravity.CENTER);
		titleText.setSingleLine(true);
		titleText.setEllipsize(TextUtils.TruncateAt.END);
		// Weight 1 with width 0 lets the title fill the space between the two buttons.
		titlebar.addView(titleText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		btn_menu = new ImageButton(this);
		btn_menu.setImageResource(R.drawable.icon_more);
		btn_menu.setBackgroundColor(Color.TRANSPARENT);
		titlebar.addView(btn_menu, new LinearLayout.LayoutParams(size, size));
		// Index 0 places the bar above the body.
		frame.addView(titlebar, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
	}
}
