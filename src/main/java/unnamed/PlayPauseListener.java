package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client904434.MediaPlayerActivity;
import cn.ralrotra.client904434.R;

/**
 * Toggles playback and swaps the button image.
 */
public final class PlayPauseListener implements OnClickListener {
    private MediaPlayerActivity activity;
    
    public PlayPauseListener(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

	@Override
	public final void onClick(View v) {
		// The image is set before the state changes: playing shows pause, then pauses; stopped
		// shows play, then starts.
		if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.pause);
            MediaPlayerActivity.getPlayer(activity).pause();
        } else {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.play);
            MediaPlayerActivity.getPlayer(activity).start();
        }		
	}
}
