package unnamed;

import android.content.DialogInterface;

/**
 * The exit prompt's only button ("确定"): leaves the shake screen.
 */
final class ExitDialogCancelListener implements DialogInterface.OnClickListener {
	private final ExitPromptTask owner;

	ExitDialogCancelListener(ExitPromptTask owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.finish();
	}
}
