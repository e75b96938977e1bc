/*
 * onCreate stores the ActionItem, creates an image downloader and a one-pixel grey bitmap, and
 * installs a MapCardView built with this activity. loadCard fetches the card JSON on a new thread
 * and parses it into Card. On success it posts MapCardUpdater, carrying the card's offsets, to the
 * UI thread; on any failure it posts a network state of -1 to a new MapGeneralListener. The view
 * fields are private, and code outside the class fills them and reads them through the static
 * set/get pairs.
 */
package cn.ralrotra.client904434;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.AppHelper;
import unnamed.HttpClient;
import unnamed.ImageDownloader;
import unnamed.MapCardUpdater;
import unnamed.MapCardView;
import unnamed.MapGeneralListener;

/**
 * Type 7: a place card (map picture, name, address, traffic, phone) from the server; a tap on the
 * phone row opens the dialer.
 */
public class MapCardActivity extends BaseActivity {
	/**
	 * Created in onCreate with this activity and left public for the map views to use.
	 */
	public ImageDownloader imageDownload;
	public Bitmap graybmp;
	private ActionItem actionItem;
	private Card card;
	private ImageView imageView;
	private TextView nameView, addrView, trafficView, phoneView;
	private RelativeLayout phoneLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		imageDownload = new ImageDownloader(this);
		// A 1×1 ARGB_8888 bitmap filled with Color.LTGRAY.
		graybmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		graybmp.eraseColor(Color.LTGRAY);
		mainview.removeAllViews();
		mainview.addView(new MapCardView(this, this));
	}

	/** Loads the card off the UI thread, then shows it; a failure is reported as a map network error. */
	public static void loadCard(final MapCardActivity a) {
		new Thread() {
			public void run() {
				try {
					// The query is SourceID=<sourceId> plus the common parameters, sent to
					// "/content/MapCard." plus the page extension on the server.
					a.card = new Card(HttpClient.request(a, AppConfig.getServerUrl(a, "") + "/content/MapCard." + AppConfig.pageExt
							+ "?SourceID=" + a.actionItem.sourceId + AppConfig.getCommonParams(a), 0, false, true));
					// card is set on the worker thread before the updater is posted, so the
					// updater sees it through getCard.
					a.runOnUiThread(new MapCardUpdater(a, a.card.offsetX, a.card.offsetY));
				} catch (Exception e) {
					AppHelper.log("MapCardActivity", "load failed: " + e);
					a.runOnUiThread(new Runnable() {
						public void run() {
							new MapGeneralListener().onGetNetworkState(-1);
						}
					});
				}
			}
		}.start();
	}

	/**
	 * Returns null until a load has succeeded.
	 */
	public static Card getCard(MapCardActivity a) {
		return a.card;
	}

	public static void setImageView(MapCardActivity a, ImageView v) {
		a.imageView = v;
	}

	public static ImageView getImageView(MapCardActivity a) {
		return a.imageView;
	}

	public static void setNameView(MapCardActivity a, TextView v) {
		a.nameView = v;
	}

	public static TextView getNameView(MapCardActivity a) {
		return a.nameView;
	}

	public static void setAddrView(MapCardActivity a, TextView v) {
		a.addrView = v;
	}

	public static TextView getAddrView(MapCardActivity a) {
		return a.addrView;
	}

	public static void setTrafficView(MapCardActivity a, TextView v) {
		a.trafficView = v;
	}

	public static TextView getTrafficView(MapCardActivity a) {
		return a.trafficView;
	}

	public static void setPhoneView(MapCardActivity a, TextView v) {
		a.phoneView = v;
	}

	public static TextView getPhoneView(MapCardActivity a) {
		return a.phoneView;
	}

	public static void setPhoneLayout(MapCardActivity a, RelativeLayout v) {
		a.phoneLayout = v;
	}

	public static RelativeLayout getPhoneLayout(MapCardActivity a) {
		return a.phoneLayout;
	}

	/** MapCard answer: {"name","address","traffic","phone","location","offsetX","offsetY"}. */
	public static final class Card {
		public final String name, address, traffic, phone, location;
		public final int offsetX, offsetY;

		/**
		 * optInt gives 0 when offsetX or offsetY is missing or not a number; the string fields are
		 * read through AppHelper.str.
		 */
		Card(String json) throws JSONException {
			JSONObject o = new JSONObject(json);
			name = AppHelper.str(o, "name");
			address = AppHelper.str(o, "address");
			traffic = AppHelper.str(o, "traffic");
			phone = AppHelper.str(o, "phone");
			location = AppHelper.str(o, "location");
			offsetX = o.optInt("offsetX");
			offsetY = o.optInt("offsetY");
		}
	}
}
