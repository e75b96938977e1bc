/*
 * Runs HttpClient.fetchBitmap for the first URL on a background thread, and then, on the UI
 * thread, puts the bitmap into the activity's image view and hides the status text, or writes the
 * error string into the status text.
 */
package cn.ralrotra.client904434;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import unnamed.HttpClient;

/**
 * Fetches the dialog's picture off the UI thread, then shows it or the error text.
 */
final class ImageDialogLoader extends AsyncTask<String, Void, Bitmap> {
	private final ImageViewDialogActivity activity;

	ImageDialogLoader(ImageViewDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		try {
			// Only urls[0] is used, and any exception is turned into null.
			return HttpClient.fetchBitmap(activity, urls[0]);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		// A null here covers both a thrown exception and fetchBitmap returning null.
		if (bitmap == null) {
			activity.statusText.setText(R.string.image_viewer_error);
			return;
		}
		activity.statusText.setVisibility(View.GONE);
		activity.imageView.setImageBitmap(bitmap);
	}
}
