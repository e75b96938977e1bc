/*
 * Builds the map card screen. It inflates the map card layout into itself, sets up the activity's
 * title bar, buttons and touch listeners, and hands the layout's image, text and phone views to
 * MapCardActivity through its static setters.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client904434.MapCardActivity;
import cn.ralrotra.client904434.R;

public final class MapCardView extends LinearLayout {
	final MapCardActivity activity;

	public MapCardView(MapCardActivity mapCardActivity,
			Context context) {
		super(context);
		this.activity = mapCardActivity;
		inflate(context, R.layout.mapcard, this);
		// initView runs after the layout is inflated and before the activity's leftLayout,
		// titlebar, btn_left and btn_menu are used below.
		activity.initView();
		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		activity.btn_left.setImageDrawable(getResources().getDrawable(
				R.drawable.bottombtn_bg));
		activity.btn_left
				.setOnClickListener(new MapCardBackClickListener(this, mapCardActivity));
		activity.btn_menu
				.setOnClickListener(new MapCardMenuClickListener(this, mapCardActivity));
		activity.titlebar.setOnTouchListener(new MapCardTitleTouchListener(this,
				mapCardActivity));
		this.setOnTouchListener(new MapCardTouchListener(this,
				mapCardActivity));
		MapCardActivity.setImageView(activity, (ImageView) findViewById(R.id.img));
		MapCardActivity.setNameView(activity, (TextView) findViewById(R.id.MapCardcontent));
		MapCardActivity.setAddrView(activity, (TextView) findViewById(R.id.addr));
		MapCardActivity.setTrafficView(activity, (TextView) findViewById(R.id.traffic));
		MapCardActivity.setPhoneView(activity, (TextView) findViewById(R.id.phone));
		MapCardActivity.setPhoneLayout(activity, (RelativeLayout) findViewById(R.id.phonelinear));
		// loadCard runs last, after every view setter, so whatever it triggers can read the views
		// through the matching getters.
		MapCardActivity.loadCard(activity);
	}
}
