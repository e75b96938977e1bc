/*
 * Starts the home activity from the options screen, reusing the home instance when one is already
 * running.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client904434.main;

// Option 1: back to the home screen.
final class FirstOptionClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	FirstOptionClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, main.class);
		// CLEAR_TOP finishes the activities stacked above an existing home instance, and
		// SINGLE_TOP hands the intent to that instance instead of creating a second one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(intent);
	}
}
