package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import cn.ralrotra.client904434.CShakeActivity;
import cn.ralrotra.client904434.R;

/**
 * Acts on a shake: the sound, the rings wiggle, their glows flash and fade, the side rings swing
 * out by targetRadius and back, and the texts count the shakes.
 */
final class ShakeStateListener {
	private final CShakeActivity activity;
	private int count;

	ShakeStateListener(CShakeActivity activity) {
		this.activity = activity;
	}

	void onShake() {
		// count is never reset, so the text keeps counting for as long as this listener lives.
		count++;
		activity.sp.play(1);
		activity.rl_ring_container.startAnimation(activity.shakeAnimation);
		AlphaAnimation fade = new AlphaAnimation(1f, 0f);
		fade.setDuration(800);
		// Fill-after keeps each glow faded out after 800 ms, although its visibility stays
		// VISIBLE.
		fade.setFillAfter(true);
		View[] glows = { activity.iv_ring_alpha_bling, activity.iv_ring_beta_bling, activity.iv_ring_gamma_bling };
		for (View v : glows) {
			// Set visible each time, so the flash shows even if the glow was hidden.
			v.setVisibility(View.VISIBLE);
			v.startAnimation(fade);
		}
		swing(activity.rl_left_ring, -activity.targetRadius);
		swing(activity.rl_right_ring, activity.targetRadius);
		activity.tv_shake_info_text_above.setText(activity.getString(R.string.shake_count, count));
		activity.tv_shake_info_text_below.setText(R.string.shake_again);
	}

	private static void swing(View ring, int dx) {
		TranslateAnimation t = new TranslateAnimation(0, dx, 0, 0);
		t.setDuration(300);
		// One repeat in REVERSE: out for 300 ms and back for 300 ms, 600 ms in all.
		t.setRepeatCount(1);
		t.setRepeatMode(Animation.REVERSE);
		ring.startAnimation(t);
	}
}
