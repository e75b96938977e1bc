package unnamed;

import android.widget.Toast;

import cn.ralrotra.client904434.R;

// The server's answer when there is no update (for example "already the newest version").
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckRunnable owner;
	private UpdateResult result;

	UpdateErrorRunnable(UpdateCheckRunnable owner, UpdateResult result) {
		this.owner = owner;
		this.result = result;
	}

	public final void run() {
		String message = result.status.message;
		// An empty server message falls back to update_failed, so the toast is never blank.
		Toast.makeText(owner.owner.adapter.activity,
				message.equals("") ? owner.owner.adapter.activity.getString(R.string.update_failed) : message,
				Toast.LENGTH_LONG).show();
	}
}
