/*
 * Runs once the media player is prepared: it swaps the loading indicator for the time text, starts
 * playback and shows the pause icon. It then schedules the periodic progress updates.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client904434.MediaPlayerActivity;
import cn.ralrotra.client904434.R;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener
{
    public MediaPreparedListener(MediaPlayerActivity act)
    {
        activity = act;
    }

    final MediaPlayerActivity activity;

    @Override
    public final void onPrepared(MediaPlayer mp)
    {
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeText(activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleText(activity).setText("film");
        mp.start();
        MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.pause);

        // ProgressTimerTask runs every 1000 ms after an initial 1000 ms delay and only posts to
        // the activity's handler, so the view updates happen on that handler's thread, not on the
        // scheduler's thread.
        MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTimerTask(this),
                                                 1000,
                                                 1000,
                                                 TimeUnit.MILLISECONDS);
    }
}
