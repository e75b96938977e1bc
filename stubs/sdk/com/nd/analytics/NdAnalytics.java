// Stand-in for the NdAnalytics analytics SDK (app_analytics "1"): keeps the session start and logs the sessions.
package com.nd.analytics;

import android.content.Context;
import android.util.Log;

public final class NdAnalytics
{
	private static long sessionStart;

	private NdAnalytics()
	{
	}

	public static void onStartSession(Context context)
	{
		sessionStart = System.currentTimeMillis();
		Log.d("NdAnalytics", "session start " + context.getClass().getSimpleName());
	}

	public static void onStopSession(Context context)
	{
		Log.d("NdAnalytics", "session stop " + context.getClass().getSimpleName() + " after "
				+ (sessionStart == 0 ? 0 : System.currentTimeMillis() - sessionStart) + " ms");
		sessionStart = 0;
	}
}
