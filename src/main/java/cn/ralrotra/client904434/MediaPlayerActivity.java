/*
 * Builds a black screen with a title row and close button, a loading text, a hidden time line, a
 * seek bar on a 0–1000 scale and a play button. It then prepares a MediaPlayer on the server's
 * Media URL for the item's action and source. MediaPreparedListener, PlayPauseListener and
 * MediaSeekListener are given this activity and reach the player, handler, scheduler and views
 * through the static getters. The periodic position updates are meant to go through scheduler and
 * handler, and onDestroy stops both before releasing the player. formatTime turns milliseconds
 * into minutes and seconds for the time line.
 */
package cn.ralrotra.client904434;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.MediaPlayerCloseClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekListener;
import unnamed.PlayPauseListener;

/**
 * Type 15: streams the action's media file from the server, with play/pause, a seek bar that
 * follows the position every second, and "position / length".
 */
public class MediaPlayerActivity extends Activity {
	private MediaPlayer player;
	/**
	 * Created with the activity on the main thread, so anything posted to it runs on the UI
	 * thread, where the views can be touched.
	 */
	private final Handler handler = new Handler();
	/**
	 * A single background thread for timed tasks; it lives as long as the activity and is shut
	 * down in onDestroy.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private TextView loadingView, titleText, timeText;
	private SeekBar seekBar;
	private ImageButton playButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.BLACK);
		// The padding is 20 raw pixels, not dp.
		root.setPadding(20, 20, 20, 20);
		LinearLayout top = new LinearLayout(this);
		top.setGravity(Gravity.CENTER_VERTICAL);
		titleText = text(top, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		ImageButton close = new ImageButton(this);
		close.setImageResource(R.drawable.back);
		close.setOnClickListener(new MediaPlayerCloseClickListener(this));
		top.addView(close);
		root.addView(top);
		// Height 0 with weight 1 lets the loading text fill all spare height, centred.
		loadingView = text(root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		loadingView.setText(R.string.loading);
		loadingView.setGravity(Gravity.CENTER);
		timeText = text(root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		timeText.setVisibility(View.GONE);
		seekBar = new SeekBar(this);
		// The seek bar range is 0 to 1000, whatever the length of the media.
		seekBar.setMax(1000);
		seekBar.setOnSeekBarChangeListener(new MediaSeekListener(this));
		root.addView(seekBar);
		playButton = new ImageButton(this);
		playButton.setImageResource(R.drawable.play);
		playButton.setOnClickListener(new PlayPauseListener(this));
		root.addView(playButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
		setContentView(root);
		player = new MediaPlayer();
		player.setOnPreparedListener(new MediaPreparedListener(this));
		// Returning true marks the error as handled, so MediaPlayer does not go on to call an
		// OnCompletionListener.
		player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			public boolean onError(MediaPlayer mp, int what, int extra) {
				loadingView.setText(R.string.media_error);
				return true;
			}
		});
		try {
			player.setDataSource(AppConfig.getServerUrl(this, "") + "/content/Media." + AppConfig.pageExt + "?ActionID="
					+ item.actionId + "&SourceID=" + item.sourceId + AppConfig.getCommonParams(this));
			// prepareAsync returns at once; MediaPreparedListener is called later, when the stream
			// is ready.
			player.prepareAsync();
		} catch (IOException e) {
			// setDataSource failed, so the player never reaches the prepared state and only the
			// error text is shown.
			loadingView.setText(R.string.media_error);
		}
	}

	private TextView text(LinearLayout parent, LinearLayout.LayoutParams lp) {
		TextView t = new TextView(this);
		t.setTextColor(Color.WHITE);
		parent.addView(t, lp);
		return t;
	}

	@Override
	protected void onDestroy() {
		// The timer and its queued updates stop before the player they read is released.
		scheduler.shutdownNow();
		handler.removeCallbacksAndMessages(null);
		player.release();
		super.onDestroy();
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity a) {
		return a.player;
	}

	public static Handler getHandler(MediaPlayerActivity a) {
		return a.handler;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) {
		return a.scheduler;
	}

	public static View getLoadingView(MediaPlayerActivity a) {
		return a.loadingView;
	}

	public static TextView getTitleText(MediaPlayerActivity a) {
		return a.titleText;
	}

	public static TextView getTimeText(MediaPlayerActivity a) {
		return a.timeText;
	}

	/**
	 * The SeekBar is returned as its superclass, ProgressBar.
	 */
	public static ProgressBar getProgressBar(MediaPlayerActivity a) {
		return a.seekBar;
	}

	public static ImageButton getPlayButton(MediaPlayerActivity a) {
		return a.playButton;
	}

	/** "m:ss" of a time in milliseconds. */
	public static String formatTime(int ms) {
		// Minutes are not capped at 59: 125,400 ms gives 125 s, "2:05", and 3,725,000 ms gives
		// "62:05".
		int s = ms / 1000;
		return String.format("%d:%02d", s / 60, s % 60);
	}
}
