/*
 * Each scheduled tick posts a ProgressUpdater to the media activity's handler, so the time text
 * and progress bar change on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client904434.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable
{
    ProgressTimerTask(MediaPreparedListener mpl)
    {
        owner = mpl;
    }

    final MediaPreparedListener owner;

    @Override
    public final void run()
    {
        MediaPlayerActivity.getHandler(owner.activity).post(new ProgressUpdater(this));
    }
}
