package unnamed;

import android.widget.Toast;

// Posted before the screen may finish, so the message is a Toast on the application context.
final class UsernameEditMessageTask implements Runnable {
	private UsernameEditTask owner;
	private String message;

	UsernameEditMessageTask(UsernameEditTask owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	public final void run() {
		// An empty message shows nothing; a null message would throw here.
		if (!message.equals(""))
			Toast.makeText(owner.listener.view.activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
	}
}
