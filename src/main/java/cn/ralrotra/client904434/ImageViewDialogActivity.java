/*
 * Builds a centred vertical layout that shows a loading text above an empty image view. It then
 * starts ImageDialogLoader on the server's image URL, and the loader later fills imageView or puts
 * the error into statusText.
 */
package cn.ralrotra.client904434;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AppConfig;
import unnamed.DensityUtil;

/**
 * Shows the picture with the "SourceID" extra, fetched from the server.
 */
public class ImageViewDialogActivity extends Activity {
	/**
	 * Package-private so that ImageDialogLoader, in the same package, can update both views after
	 * the download.
	 */
	ImageView imageView;
	TextView statusText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout frame = new LinearLayout(this);
		frame.setOrientation(LinearLayout.VERTICAL);
		frame.setGravity(Gravity.CENTER);
		int pad = DensityUtil.dip2px(this, 8);
		frame.setPadding(pad, pad, pad, pad);
		statusText = new TextView(this);
		statusText.setText(R.string.loading);
		frame.addView(statusText);
		imageView = new ImageView(this);
		imageView.setAdjustViewBounds(true);
		frame.addView(imageView);
		setContentView(frame);
		// String.valueOf accepts any extra type, so an int 42 becomes "42" in the query string.
		String sourceId = String.valueOf(getIntent().getExtras().get("SourceID"));
		new ImageDialogLoader(this).execute(AppConfig.getServerUrl(this, "")
				+ "/utility/Image." + AppConfig.pageExt + "?SourceID=" + sourceId);
	}
}
