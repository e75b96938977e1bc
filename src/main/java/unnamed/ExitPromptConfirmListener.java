package unnamed;

import android.content.DialogInterface;

/**
 * The exit prompt's only button ("确定"): leaves the shake screen.
 */
final class ExitPromptConfirmListener implements DialogInterface.OnClickListener {
	private final ExitPromptTask owner;

	ExitPromptConfirmListener(ExitPromptTask owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Finishes the activity held by the exit prompt task, not just the dialog.
		owner.activity.finish();
	}
}
