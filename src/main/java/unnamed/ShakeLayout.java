/*
 * Builds the shake screen. It inflates the layout and stores its ring, light, status and info
 * views in the activity. It picks a ring variant and target radius from currentSdk and prepares a
 * sound pool holding the shake sound. A shake detector is hooked to a state listener. Finally it
 * starts the center-light animation and wires the title bar, menu and touch listeners.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client904434.CShakeActivity;
import cn.ralrotra.client904434.R;

import java.util.HashMap;

public final class ShakeLayout extends RelativeLayout {
	final CShakeActivity host;

	public ShakeLayout(CShakeActivity activity, Context context) {
		super(context);
		host = activity;
		inflate(context, R.layout.zhuishake, this);

		// Called before the title-bar and menu fields further down are used.
		activity.initView();
		
		activity.rl_right_ring = (RelativeLayout)findViewById(R.id.rl_right_ring);
		activity.rl_left_ring = (RelativeLayout)findViewById(R.id.rl_left_ring);
		activity.iv_light_shadow = (ImageView)findViewById(R.id.iv_light_shadow);
		// The ring fields hold RelativeLayouts despite their iv_ prefix, and iv_ring_gamma is
		// bound to the view with id btn_cb.
		activity.iv_ring_upsilon = (RelativeLayout)findViewById(R.id.iv_ring_upsilon);
		activity.iv_ring_gamma = (RelativeLayout)findViewById(R.id.btn_cb);
		activity.iv_iv_ring_beta3 = (RelativeLayout)findViewById(R.id.iv_ring_beta_3);
		activity.iv_ring_beta = (RelativeLayout)findViewById(R.id.iv_ring_beta);
		activity.rl_ring_container = (RelativeLayout)findViewById(R.id.rl_ring_container);
		activity.iv_ring_beta_bling = (ImageView)findViewById(R.id.iv_ring_beta_bling);
		activity.iv_ring_gamma_bling = (ImageView)findViewById(R.id.iv_ring_gamma_bling);
		activity.iv_ring_alpha_bling = (ImageView)findViewById(R.id.iv_ring_alpha_bling);
		activity.iv_ring_center_light = (ImageView)findViewById(R.id.iv_ring_center_light);
		// The center light's background must be an AnimationDrawable, or this cast throws
		// ClassCastException; the animation is started further below.
		activity.logoAnimation = (AnimationDrawable)activity.iv_ring_center_light.getBackground();
		activity.tv_shake_status = (ImageView)findViewById(R.id.tv_shake_status);
		activity.tv_shake_info_text_above = (TextView)findViewById(R.id.tv_shake_info_text_above);
		activity.tv_shake_info_text_below = (TextView)findViewById(R.id.tv_shake_info_text_below);
		activity.shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.mirror);
		activity.iv_info_zhuibox = (ImageView)findViewById(R.id.iv_info_zhuibox);
		activity.tv_info_zhuibox = (TextView)findViewById(R.id.tv_info_zhuibox);
		activity.iv_info_rss = (ImageView)findViewById(R.id.iv_info_rss);
		activity.tv_info_gallery = (TextView)findViewById(R.id.tv_info_gallery);
		activity.tv_info_register = (TextView)findViewById(R.id.tv_info_register);
		activity.iv_info_fanfou = (ImageView)findViewById(R.id.iv_info_fanfou);
		activity.tv_info_safe = (TextView)findViewById(R.id.tv_info_safe);
		activity.tv_info_sina = (TextView)findViewById(R.id.tv_info_sina);
		activity.iv_info_zoom = (ImageView)findViewById(R.id.iv_info_zoom);
		activity.iv_info_shortcut = (ImageView)findViewById(R.id.iv_info_shortcut);

		// Only a currentSdk of 11 shows the side rings and hides the light shadow; every other
		// value does the reverse.
		if (activity.currentSdk == 11) {
			activity.rl_right_ring.setVisibility(View.VISIBLE);
			activity.rl_left_ring.setVisibility(View.VISIBLE);
			activity.iv_light_shadow.setVisibility(View.GONE);
		} else {
			activity.rl_right_ring.setVisibility(View.GONE);
			activity.rl_left_ring.setVisibility(View.GONE);
			activity.iv_light_shadow.setVisibility(View.VISIBLE);
		}
		// targetRadius is set only for 11, 12 and 19; any other value leaves whatever targetRadius
		// already held.
		switch (activity.currentSdk){
		case 11:
			activity.targetRadius = DensityUtil.dip2px(context,230);
			break;
		case 12:
			activity.targetRadius = DensityUtil.dip2px(context,96);
			break;
		case 19:
			activity.targetRadius = DensityUtil.dip2px(context,215);
			break;
		}

		// The sound player's fields are filled one at a time. context comes first because the
		// audio manager is looked up through it. The pool allows up to four simultaneous streams
		// on the music stream.
		activity.sp = new SoundPlayer();
		SoundPlayer soundPlayer = activity.sp;
		soundPlayer.context = activity;
		soundPlayer.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		soundPlayer.soundMap = new HashMap<>();
		soundPlayer.audioManager = (AudioManager)soundPlayer.context.getSystemService(Context.AUDIO_SERVICE);
		// register the sound under key 1
		soundPlayer.soundMap.put(1, soundPlayer.soundPool.load(soundPlayer.context, R.raw.shake_sound, 1));
		// Shake events from the detector go to a ShakeStateListener that holds the activity.
		activity.shakeDetector = new ShakeEventHandler(activity);
		activity.shakeDetector.setOnShakeListener(new ShakeStateListener(activity));

		// Starts the frame animation taken from the center light's background above.
		activity.logoAnimation.start();

		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.logo));
		activity.btn_left.setOnClickListener(new ShakeBackClickListener(this, activity));
		activity.btn_menu.setOnClickListener(new ShakeMenuClickListener(this, activity));
		activity.titlebar.setOnTouchListener(new ShakeTitleTouchListener(this, activity));
		setOnTouchListener(new ShakeLayoutTouchListener(this, activity));

		activity.menuBar.setlistAdapter(activity, null);
	}
}
