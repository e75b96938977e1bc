/*
 * Keeps a list of open activities so that closeAll can finish them together. On start it stores
 * itself in the static instance and registers as lifecycle callback. Every created activity is
 * then added and every destroyed one removed. Screens that also call addActivity themselves cause
 * no duplicates.
 */
package cn.ralrotra.client904434;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Keeps every open screen so that quitting can close them all.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
	/**
	 * Set in onCreate; it is null until the Application has been created.
	 */
	public static MyApplication instance;
	/** Cleared when the map key is refused (MapGeneralListener). */
	public boolean mapAuthorized = true;
	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		registerActivityLifecycleCallbacks(this);
	}

	public void addActivity(Activity activity) {
		// The contains check matters because many screens call addActivity even though
		// onActivityCreated has already added them.
		if (!activities.contains(activity))
			activities.add(activity);
	}

	/** Finishes every open screen. */
	public void closeAll() {
		// Loops over a copy, so that changes to the list during the loop cannot break the
		// iteration.
		for (Activity activity : new ArrayList<Activity>(activities))
			if (!activity.isFinishing())
				activity.finish();
		// Cleared right away rather than waiting for each onActivityDestroyed callback.
		activities.clear();
	}

	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		addActivity(activity);
	}

	public void onActivityDestroyed(Activity activity) {
		activities.remove(activity);
	}

	public void onActivityStarted(Activity activity) {
	}

	public void onActivityResumed(Activity activity) {
	}

	public void onActivityPaused(Activity activity) {
	}

	public void onActivityStopped(Activity activity) {
	}

	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
}
