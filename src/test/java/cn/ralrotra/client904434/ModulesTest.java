package cn.ralrotra.client904434;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import cn.ralrotra.client904434.modulepage.ModulePageActivity;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.FeedItem;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	/** Opens DynaPage dynaId the way ActionHelper opens a type-12 action and waits for it to load. */
	private ModulePageActivity open(int dynaId) throws Exception {
		ActionItem item = new ActionItem();
		item.type = 12;
		item.sourceId = dynaId;
		item.param = "&Tab=1";
		Intent intent = ActionHelper.buildIntent(RuntimeEnvironment.getApplication(), item);
		final ModulePageActivity a = Robolectric.buildActivity(ModulePageActivity.class, intent).setup().get();
		assertTrue(TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((ViewGroup) a.findViewById(R.id.modulePageLayout)).getChildCount() > 0
						|| a.findViewById(R.id.webview).getVisibility() == View.VISIBLE;
			}
		}, 10000));
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return false;
			}
		}, 300);
		return a;
	}

	private static <T extends View> List<T> find(View v, Class<T> type, List<T> out) {
		if (type.isInstance(v))
			out.add(type.cast(v));
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			find(((ViewGroup) v).getChildAt(i), type, out);
		return out;
	}

	private static List<String> kinds(ViewGroup page) {
		List<String> names = new ArrayList<String>();
		for (View v : find(page, View.class, new ArrayList<View>()))
			names.add(v.getClass().getSimpleName());
		return names;
	}

	@Test
	public void nativePageShowsEveryModuleKind() throws Exception {
		ModulePageActivity a = open(1);
		ViewGroup page = (ViewGroup) a.findViewById(R.id.modulePageLayout);
		assertEquals(View.VISIBLE, a.findViewById(R.id.scrollView).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.webview).getVisibility());
		List<String> names = kinds(page);
		for (String k : new String[] { "CarouselsAuto", "CarouselsManual", "SingleCarousels_Dot", "Channelnavigate_H",
				"Channelnavigate_V", "ImagetxtSummary", "ImageLink", "ImageTitle", "TextLabel", "TextLink", "Search", "Jigsaw" })
			assertTrue(k, names.contains("ModulePageLayout$" + k));
		assertTrue(names.contains("TextTitle") && names.contains("WeiboWall"));
		List<String> texts = new ArrayList<String>();
		for (TextView t : find(page, TextView.class, new ArrayList<TextView>()))
			texts.add(t.getText().toString());
		assertTrue(texts.toString(), texts.contains("今日推荐") && texts.contains("专题") && texts.contains("今天天气不错"));
	}

	@Test
	public void htmlPageLoadsInWebView() throws Exception {
		ModulePageActivity a = open(2);
		WebView web = (WebView) a.findViewById(R.id.webview);
		assertEquals(View.GONE, a.findViewById(R.id.scrollView).getVisibility());
		ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
		assertEquals(a.getString(R.string.server_url), data.baseUrl);
		assertTrue(data.data.contains("专题网页"));
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, data.baseUrl + "/web/Page2.aspx"));
	}

	@Test
	public void itemTapOpensOneActionOrTheItemGroup() throws Exception {
		ModulePageActivity a = open(1);
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.mychannelgridview);
		grid.performItemClick(null, 0, 0);
		Intent one = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(ContentShowActivity.class.getName(), one.getComponent().getClassName());
		assertEquals(2, ((ActionItem) one.getSerializableExtra("ActionItem")).sourceId);
		grid.performItemClick(null, 1, 1);
		Intent several = shadowOf(a).getNextStartedActivity();
		assertEquals(ContentActivityGroup.class.getName(), several.getComponent().getClassName());
		assertEquals(2, ((FeedItem) several.getSerializableExtra("mitem")).actions.size());
	}

	@Test
	public void searchOpensUrlWithTypedWord() throws Exception {
		ModulePageActivity a = open(1);
		((EditText) a.findViewById(R.id.searchTextEdit)).setText("茶 叶");
		a.findViewById(R.id.searchTextButton).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(a.getString(R.string.server_url) + "/content/Search.aspx?Word=%E8%8C%B6+%E5%8F%B6", i.getDataString());
	}

	@Test
	public void carouselsStepByThemselves() throws Exception {
		ModulePageActivity a = open(1);
		final List<Gallery> galleries = find(a.findViewById(R.id.modulePageLayout), Gallery.class, new ArrayList<Gallery>());
		assertEquals(0, galleries.get(0).getSelectedItemPosition());
		assertTrue(TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return galleries.get(0).getSelectedItemPosition() == 1 && galleries.get(2).getSelectedItemPosition() == 1;
			}
		}, 9000));
		assertEquals(0, galleries.get(1).getSelectedItemPosition());
	}

	@Test
	public void weiboPictureTapOpensImageDialog() throws Exception {
		Activity a = open(1);
		View wall = a.findViewById(R.id.weibo_list);
		List<View> rows = new ArrayList<View>();
		find(wall, View.class, rows);
		a.findViewById(R.id.weibo_retweet_picture).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("102", i.getStringExtra("SourceID"));
	}
}
