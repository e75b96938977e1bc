package cn.ralrotra.client904434;

import android.app.ActivityGroup;
import android.os.Bundle;

/**
 * A screen that hosts other screens; instance is the one in front, whose menu the group's
 * buttons and touches work on.
 */
public abstract class BaseActivityGroup extends ActivityGroup {
	public static BaseActivityGroup instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is set on both create and resume, so returning to a group makes it instance again.
		instance = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		instance = this;
	}

	public abstract void toggleMenu();

	public abstract void hideMenu();
}
