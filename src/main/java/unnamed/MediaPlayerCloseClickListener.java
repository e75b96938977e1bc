/*
 * Closes the media player screen by finishing the activity given at construction, so each listener
 * serves the one screen it was built for.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client904434.MediaPlayerActivity;

public final class MediaPlayerCloseClickListener implements OnClickListener {
    private MediaPlayerActivity activity;
    
    public MediaPlayerCloseClickListener(MediaPlayerActivity mediaPlayerActivity) {
    	this.activity = mediaPlayerActivity;
    }

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
