package unnamed;

import android.widget.Toast;

// Posted before the screen may finish, so the message is a Toast on the application context.
final class PasswordResultPoster implements Runnable {
	private PasswordSubmitTask owner;
	private String message;

	PasswordResultPoster(PasswordSubmitTask owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	public final void run() {
		// An empty message means there is nothing to tell, so no toast appears.
		if (!message.equals(""))
			Toast.makeText(owner.parent.owner.host.getApplicationContext(), message, Toast.LENGTH_LONG).show();
	}
}
