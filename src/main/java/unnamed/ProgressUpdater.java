/*
 * Refreshes the elapsed and total time text and the progress bar from the player's position, but
 * only while the player is playing.
 */
package unnamed;

import cn.ralrotra.client904434.MediaPlayerActivity;

final class ProgressUpdater implements Runnable
{
    ProgressUpdater(ProgressTimerTask ptt)
    {
        owner = ptt;
    }

    private ProgressTimerTask owner;

    @Override
    public final void run()
    {
        if (MediaPlayerActivity.getPlayer(owner.owner.activity).isPlaying())
        {
            // pos is a float so the division gives a fraction; e.g. 30000 of 120000 ms with a bar
            // maximum of 100 sets progress to 25.
            float pos = MediaPlayerActivity.getPlayer(owner.owner.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getPlayer(owner.owner.activity).getDuration();

            MediaPlayerActivity.getTimeText(owner.owner.activity).setText(MediaPlayerActivity.formatTime((int)pos) + " / " +
                            MediaPlayerActivity.formatTime(duration));
            MediaPlayerActivity.getProgressBar(owner.owner.activity).setProgress((int)(pos / duration *
                    MediaPlayerActivity.getProgressBar(owner.owner.activity).getMax()));
        }
    }
}
