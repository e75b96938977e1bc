/*
 * Fills the map card screen from the card stored on MapCardActivity. It requests the map image for
 * the card's location at the given offsets, shows the name, address, traffic and phone texts,
 * makes the phone row open the dialer, clears the menu items and sets the title to the card name.
 * Because it changes views, it has to run on the UI thread.
 */
package unnamed;

import cn.ralrotra.client904434.MapCardActivity;

//内容载入完成
public final class MapCardUpdater implements Runnable {
	final MapCardActivity activity;
	private int offsetX;
	private int offsetY;
	public MapCardUpdater(MapCardActivity mapCardActivity, int offsetX,
			int offsetY) {
		activity = mapCardActivity;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}
	public final void run() {
		activity.imageDownload.display(activity, AppHelper.buildMapImageUrl(activity,
				MapCardActivity.getCard(activity).location, this.offsetX, this.offsetY),
				MapCardActivity.getImageView(activity), activity.graybmp, 0, 0, null, 0);
		MapCardActivity.getNameView(activity).setText(
				MapCardActivity.getCard(activity).name);
		MapCardActivity.getAddrView(activity).setText(
				MapCardActivity.getCard(activity).address);
		MapCardActivity.getTrafficView(activity).setText(
				MapCardActivity.getCard(activity).traffic);
		MapCardActivity.getPhoneView(activity).setText(
				MapCardActivity.getCard(activity).phone);
		MapCardActivity.getPhoneLayout(activity)
				.setOnClickListener(new DialClickListener(this));
		activity.menuBar.setlistAdapter(activity, null);
		activity.titleText.setText(MapCardActivity.getCard(activity).name);
	}
}
