package cn.ralrotra.client904434;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

// Target of the new-content notice: hands the pushed item's extras on to main.
public class AlarmAlert extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this, main.class);
		// An existing main at the top of its task is reused, and the activities above it are
		// cleared, instead of stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		if (getIntent().getExtras() != null)
			intent.putExtras(getIntent().getExtras());
		startActivity(intent);
		// It finishes at once so it never stays in the back stack.
		finish();
	}
}
