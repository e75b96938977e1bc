/*
 * Dismisses the dialog when its button is pressed; the owner argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class LogoutCancelListener implements DialogInterface.OnClickListener {
	LogoutCancelListener(LogoutClickListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
