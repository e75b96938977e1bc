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
		// The image shows what the next tap does: a tap while playing pauses and shows play; a
		// tap while stopped starts and shows pause.
		if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.play);
            MediaPlayerActivity.getPlayer(activity).pause();
        } else {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.pause);
            MediaPlayerActivity.getPlayer(activity).start();
        }		
	}
}
