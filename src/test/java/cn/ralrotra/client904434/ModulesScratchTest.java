package cn.ralrotra.client904434;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import cn.ralrotra.client904434.modulepage.ModulePageActivity;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.FeedItem;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModulesScratchTest {
	static void dump(View v, String ind) {
		String s = ind + v.getClass().getSimpleName() + (v.getVisibility()!=0?" vis="+v.getVisibility():"");
		if (v instanceof android.widget.TextView) s += " '" + ((android.widget.TextView) v).getText() + "'";
		System.out.println(s);
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount() && ind.length() < 24; i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
	}
	static void idle(long ms) throws Exception { TestSupport.waitFor(new Callable<Boolean>() { public Boolean call() { return false; } }, ms); }
	@Test
	public void look() throws Exception {
		ShadowLog.stream = System.out;
		TestSupport.startServer();
		ActionItem item = new ActionItem(); item.type = 12; item.sourceId = 1;
		Intent intent = ActionHelper.buildIntent(RuntimeEnvironment.getApplication(), item);
		final ModulePageActivity a = Robolectric.buildActivity(ModulePageActivity.class, intent).setup().get();
		idle(2000);
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.mychannelgridview);
		grid.performItemClick(null, 3, 3);
		Intent fi = shadowOf(a).getNextStartedActivityForResult().intent;
		System.out.println("== started " + fi);
		ModulePageActivity inner0 = Robolectric.buildActivity(ModulePageActivity.class, fi).setup().get();
		idle(2000);
		System.out.println("== html visible " + inner0.findViewById(R.id.webview).getVisibility());
		grid.performItemClick(null, 1, 1);
		Intent g = shadowOf(a).getNextStartedActivity();
		FeedItem fe = (FeedItem) g.getSerializableExtra("mitem");
		fe.actions.get(1).type = 12; fe.actions.get(1).sourceId = 1;
		ContentActivityGroup grp = Robolectric.buildActivity(ContentActivityGroup.class, g).setup().get();
		idle(2000);
		grp.selectTab(1);
		idle(3000);
		dump(grp.getWindow().getDecorView(), "");
	}
}
