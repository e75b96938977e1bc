/*
 * Seeks the activity's media player while the user drags the seek bar; the start and stop tracking
 * callbacks do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client904434.MediaPlayerActivity;

public final class MediaSeekListener implements SeekBar.OnSeekBarChangeListener {
    private MediaPlayerActivity activity;
    
    public MediaSeekListener(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Only user drags seek, and progress is scaled to the player's duration in milliseconds.
		// For example, progress 30 of max 100 with a 200000 ms duration gives seekTo(60000); the
		// 1.0 factor keeps the division from truncating to 0.
		if(fromUser) {
        	MediaPlayerActivity.getPlayer(activity).seekTo((int) (progress * 1.0 / seekBar.getMax() * MediaPlayerActivity.getPlayer(activity).getDuration()));
        	seekBar.setProgress(progress);
		}
	}
}
