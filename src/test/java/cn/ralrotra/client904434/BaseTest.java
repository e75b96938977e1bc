/*
 * Robolectric tests for the menu bar, title bar, tab group, image dialog and quit path, each run
 * on live screens against the server that TestSupport starts before every test. Results that
 * arrive later are polled through TestSupport.waitFor with 15000 ms limits rather than asserted at
 * once.
 */
package cn.ralrotra.client904434;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client904434.component.MenuBar;

import unnamed.ActionHelper;
import unnamed.ActionItem;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseTest {
	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	/**
	 * Waits until the bar has an adapter with exactly rows entries, so the menu checked is the one
	 * loaded for the current screen.
	 */
	private static void await(final MenuBar bar, final int rows) throws Exception {
		assertTrue(TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return bar.adapter != null && bar.adapter.getCount() == rows;
			}
		}, 15000));
	}

	/** The launcher's grid, loaded from the server. */
	private static main home() throws Exception {
		// The grid's adapter is polled for, since callers read page items and click grid
		// positions.
		final main m = Robolectric.buildActivity(main.class).setup().get();
		assertTrue(TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return m.gridView.getAdapter() != null;
			}
		}, 15000));
		return m;
	}

	/**
	 * Passed to ActionHelper.buildIntent so the reader gets the extras a tap on this item would
	 * give.
	 */
	private static ActionItem article() {
		ActionItem item = new ActionItem();
		item.type = 1;
		item.title = "今日要闻";
		item.sourceId = 1;
		return item;
	}

	@Test
	public void standaloneTitleBar() throws Exception {
		ContentShowActivity a = Robolectric.buildActivity(ContentShowActivity.class,
				ActionHelper.buildIntent(RuntimeEnvironment.getApplication(), article())).setup().get();
		// Two menu rows are awaited first. The bar starts hidden beneath a visible title bar, and
		// the menu button shows it.
		await(a.menuBar, 2);
		assertEquals(View.VISIBLE, a.titlebar.getVisibility());
		assertEquals(View.GONE, a.menuBar.getVisibility());
		a.btn_menu.performClick();
		assertEquals(View.VISIBLE, a.menuBar.getVisibility());
		// A down touch at the title bar's centre must hide the open menu.
		a.titlebar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				a.titlebar.getWidth() / 2, a.titlebar.getHeight() / 2, 0));
		assertEquals(View.GONE, a.menuBar.getVisibility());
		a.btn_menu.performClick();
		// Picking row 0 hides the menu and opens the list screen, with the row's item passed as
		// the ActionItem extra.
		a.menuBar.adapter.getView(0, null, a.menuBar).performClick();
		assertEquals(View.GONE, a.menuBar.getVisibility());
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(CListFullActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("新闻列表", ((ActionItem) next.getSerializableExtra("ActionItem")).title);
		a.btn_left.performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void itemWithSeveralActionsOpensGroup() throws Exception {
		TestSupport.disableSdkSandboxContext();
		main m = home();
		int pos = 0;
		// Scans page items for the title below; if it is absent, get throws once pos runs past the
		// end.
		while (!m.page.items.get(pos).title.equals("商品与人物"))
			pos++;
		m.gridView.performItemClick(null, pos, pos);
		Intent intent = shadowOf(m).getNextStartedActivity();
		ContentActivityGroup g = Robolectric.buildActivity(ContentActivityGroup.class, intent).setup().get();
		// The group shows one tab per action, and the current tab's window must be the view
		// filling contentView.
		assertEquals(2, g.tabItems.length);
		assertEquals("人物介绍", g.tabItems[1].label.getText().toString());
		Activity tab = g.getLocalActivityManager().getCurrentActivity();
		assertTrue(tab instanceof CommodityDetailPageActivity);
		assertSame(tab.getWindow().getDecorView(), g.contentView.getChildAt(0));
		// menuBar and titleText are static on ContentActivityGroup, so they follow the current
		// tab: two rows for the first tab, one for the second.
		await(ContentActivityGroup.menuBar, 2);
		assertEquals("商品详情", ContentActivityGroup.titleText.getText().toString());
		g.menuButton.performClick();
		assertEquals(View.VISIBLE, ContentActivityGroup.menuBar.getVisibility());
		g.tabItems[1].performClick();
		assertTrue(g.getLocalActivityManager().getCurrentActivity() instanceof PersonDetailPageActivity);
		await(ContentActivityGroup.menuBar, 1);
		assertEquals("人物介绍", ContentActivityGroup.titleText.getText().toString());
		// The selected tab's label takes the tab_seleccolor colour.
		assertEquals(g.getResources().getColor(R.color.tab_seleccolor), g.tabItems[1].label.getCurrentTextColor());
		g.backButton.performClick();
		assertTrue(g.isFinishing());
	}

	@Test
	public void imageDialogShowsPictureOrError() throws Exception {
		// Both dialogs are opened together and awaited in one poll: one must show a picture, the
		// other the viewer's error text.
		final ImageViewDialogActivity ok = open("101"), bad = open("0");
		assertTrue(TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ok.imageView.getDrawable() != null && bad.statusText.getText().toString()
						.equals(bad.getString(R.string.image_viewer_error));
			}
		}, 15000));
		// A bitmap wider than 0 shows a real image was decoded, and the status text must then be
		// hidden.
		assertTrue(((BitmapDrawable) ok.imageView.getDrawable()).getBitmap().getWidth() > 0);
		assertEquals(View.GONE, ok.statusText.getVisibility());
		assertNull(bad.imageView.getDrawable());
	}

	private static ImageViewDialogActivity open(String sourceId) {
		return Robolectric.buildActivity(ImageViewDialogActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ImageViewDialogActivity.class).putExtra("SourceID", sourceId))
				.setup().get();
	}

	@Test
	public void quitClosesEveryScreen() throws Exception {
		main m = home();
		Activity reader = Robolectric.buildActivity(ContentShowActivity.class,
				ActionHelper.buildIntent(m, article())).setup().get();
		// Back on the home screen asks to quit; the dialog is taken before exit is trapped so that
		// only the click can exit.
		m.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The exit call is expected to throw ExitCalled, so reaching fail means the app never
		// exited; allowExit in finally restores normal exit.
		TestSupport.trapExit();
		try {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			fail("no exit");
		} catch (TestSupport.ExitCalled e) {
			assertEquals(0, e.status);
		} finally {
			TestSupport.allowExit();
		}
		// Both the home screen and the separately started reader must be finishing, so quitting
		// closes every open screen, not only the one pressed.
		assertTrue(m.isFinishing());
		assertTrue(reader.isFinishing());
	}
}
