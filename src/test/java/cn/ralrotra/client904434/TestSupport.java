package cn.ralrotra.client904434;

import android.os.Looper;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import java.lang.reflect.Field;

import java.security.Permission;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.ContentServer;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the server stand-in, waiting for background work, and a guard against System.exit. */
public final class TestSupport {
	private TestSupport() {
	}

	public static void startServer() {
		ContentServer.ensureStarted();
	}

	/** Runs the main looper (and lets worker threads run) until the condition holds; false after the time limit. */
	public static boolean waitFor(Callable<Boolean> condition, long millis) throws Exception {
		// A wall-clock limit, because worker threads run in real time, not on the looper's clock.
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			// Advances the paused main looper by 50 ms, so delayed posts run too.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.call())
				return true;
			Thread.sleep(20);
		}
		// One last check after the limit, so work that ends at the last moment still counts.
		shadowOf(Looper.getMainLooper()).idle();
		return condition.call();
	}

	/** Thrown instead of ending the JVM when the app calls System.exit. */
	public static final class ExitCalled extends SecurityException {
		public final int status;

		ExitCalled(int status) {
			this.status = status;
		}
	}

	/** Makes System.exit throw ExitCalled, until {@link #allowExit()}. */
	public static void trapExit() {
		// Java 18 and later refuse this unless the JVM runs with -Djava.security.manager=allow.
		System.setSecurityManager(new SecurityManager() {
			// Permits everything else, including setSecurityManager(null) in allowExit.
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitCalled(status);
			}
		});
	}

	public static void allowExit() {
		System.setSecurityManager(null);
	}

	/** At sdk 35 an activity started inside an ActivityGroup needs the sdk-sandbox context flag off. */
	public static void disableSdkSandboxContext() throws Exception {
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		Field field = Flags.class.getDeclaredField("FEATURE_FLAGS");
		field.setAccessible(true);
		field.set(null, flags);
	}
}
