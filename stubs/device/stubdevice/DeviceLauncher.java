// Stands in for the phone: starts the launcher activity under Robolectric against the content server, prints the screen's texts, writes target/screen.png.
package stubdevice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import stubserver.ContentServer;

import static org.robolectric.Shadows.shadowOf;

/** Run with: mvn test -Dtest=DeviceLauncher -Dsurefire.failIfNoSpecifiedTests=false (starts the server in-process unless one already runs). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class DeviceLauncher {
	static final long LIMIT_MS = 60000, QUIET_MS = 3000;

	@Test
	public void launch() throws Exception {
		ContentServer.ensureStarted();
		Intent intent = new Intent().setClassName("cn.ralrotra.client904434", "cn.ralrotra.client904434.main");
		Activity activity = null;
		// A screen that hands over at once (web modes) is followed, one hop.
		for (int hop = 0; hop < 2 && intent != null; hop++) {
			activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().visible().get();
			// Loading has ended when the screen's texts stay the same for QUIET_MS while the main looper runs.
			long start = System.currentTimeMillis(), quietSince = start;
			String last = "";
			while (System.currentTimeMillis() - start < LIMIT_MS && System.currentTimeMillis() - quietSince < QUIET_MS) {
				// Unlike on a phone, the main looper does not run by itself here: queued and
				// delayed messages run only as idleFor advances its clock.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(100);
				String now = String.join("\n", screen(activity));
				if (!now.equals(last)) {
					last = now;
					quietSince = System.currentTimeMillis();
				}
			}
			System.out.println("== screen of " + activity.getClass().getName() + " after " + (System.currentTimeMillis() - start) + " ms");
			System.out.println(last);
			intent = shadowOf(activity).getNextStartedActivity();
			if (intent != null)
				System.out.println("== it started " + intent.getComponent().getClassName());
		}
		View root = activity.getWindow().getDecorView();
		// Unlike on a phone, the window may never get laid out here, so a zero-width decor view is
		// sized to the configured 360x640 before drawing.
		if (root.getWidth() == 0) {
			root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, 360, 640);
		}
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/screen.png");
		png.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("== wrote " + png.getAbsolutePath());
	}

	/** The activity's texts, then those of the dialog showing over it. */
	static List<String> screen(Activity activity) {
		List<String> out = texts(activity.getWindow().getDecorView(), new ArrayList<String>());
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			out.add("== dialog:");
			texts(dialog.getWindow().getDecorView(), out);
		}
		return out;
	}

	static List<String> texts(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE)
			return out;
		if (v instanceof WebView && ((WebView) v).getUrl() != null)
			out.add("[web] " + ((WebView) v).getUrl());
		if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0)
			out.add(((TextView) v).getText().toString().trim());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), out);
		return out;
	}
}
