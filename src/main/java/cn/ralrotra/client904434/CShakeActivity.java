/*
 * Runs the shake screen: onCreate records the SDK level and puts a ShakeLayout, built with this
 * activity, into mainview. onResume registers shakeDetector for accelerometer events at UI rate,
 * and onPause unregisters it, so shakes are sensed only while the screen is in front. None of the
 * public fields is assigned in this class, so shakeDetector and sp must be set before onResume and
 * onDestroy use them. Back never closes the screen directly; it posts an ExitPromptTask.
 */
package cn.ralrotra.client904434;

import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ExitPromptTask;
import unnamed.ShakeEventHandler;
import unnamed.ShakeLayout;
import unnamed.SoundPlayer;

/**
 * Type 17: shake the phone; each shake rings, wiggles the rings and counts. Back asks before
 * leaving.
 */
public class CShakeActivity extends BaseActivity {
	public RelativeLayout rl_right_ring, rl_left_ring, iv_ring_upsilon, iv_ring_gamma, iv_iv_ring_beta3, iv_ring_beta,
			rl_ring_container;
	public ImageView iv_light_shadow, iv_ring_beta_bling, iv_ring_gamma_bling, iv_ring_alpha_bling, iv_ring_center_light,
			tv_shake_status, iv_info_zhuibox, iv_info_rss, iv_info_fanfou, iv_info_zoom, iv_info_shortcut;
	public TextView tv_shake_info_text_above, tv_shake_info_text_below, tv_info_zhuibox, tv_info_gallery, tv_info_register,
			tv_info_safe, tv_info_sina;
	public AnimationDrawable logoAnimation;
	public Animation shakeAnimation;
	public int currentSdk, targetRadius;
	public SoundPlayer sp;
	public ShakeEventHandler shakeDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// ShakeLayout picks the ring layout by this.
		currentSdk = Build.VERSION.SDK_INT;
		// Drops whatever the base activity put in mainview, so the shake layout is its only child.
		mainview.removeAllViews();
		mainview.addView(new ShakeLayout(this, this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		SensorManager sm = (SensorManager) getSystemService(SENSOR_SERVICE);
		sm.registerListener(shakeDetector, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
	}

	/**
	 * Unregisters before calling super, so no sensor events reach the detector once the activity
	 * is paused.
	 */
	@Override
	protected void onPause() {
		((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(shakeDetector);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// sp is dereferenced without a null check, so it must have been assigned before the
		// activity is destroyed.
		sp.soundPool.release();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Posting to mainview's queue runs the prompt after the current message instead of
		// finishing the activity here.
		mainview.post(new ExitPromptTask(this));
	}
}
