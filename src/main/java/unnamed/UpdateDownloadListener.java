/*
 * When download is pressed, follows prompt, check runnable, click listener and adapter to reach
 * the activity, then starts an ACTION_VIEW intent for updateUrl.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

// Opens the update's download address in the browser.
final class UpdateDownloadListener implements DialogInterface.OnClickListener {
	private UpdatePromptRunnable owner;

	UpdateDownloadListener(UpdatePromptRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.owner.owner.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(owner.updateUrl)));
	}
}
