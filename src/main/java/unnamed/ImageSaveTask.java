/*
 * Saves off the UI thread and reports on the UI thread. doInBackground returns the saved path, or
 * an empty string on failure, and onPostExecute builds the toast from that result and the saved
 * flag.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import cn.ralrotra.client904434.ImageViewerActivity;
import cn.ralrotra.client904434.R;

/**
 * Downloads the viewer's picture and saves it as a PNG under the shared Pictures folder; a toast
 * tells where, or that it failed.
 */
final class ImageSaveTask extends AsyncTask<Object, Void, String> {
	private final ImageViewerActivity activity;
	private final String imageUrl;
	/**
	 * Written on the background thread and read in onPostExecute. It is set only after the PNG was
	 * written and its stream closed without an exception.
	 */
	private boolean saved;

	ImageSaveTask(ImageViewerActivity activity, String imageUrl) {
		this.activity = activity;
		this.imageUrl = imageUrl;
	}

	@Override
	protected String doInBackground(Object... params) {
		try {
			Bitmap bm = HttpClient.fetchBitmap(activity, imageUrl);
			File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			dir.mkdirs();
			// A millisecond timestamp in the name makes each save a new file instead of
			// overwriting an older one.
			File file = new File(dir, "image_" + System.currentTimeMillis() + ".png");
			FileOutputStream out = new FileOutputStream(file);
			try {
				bm.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
			saved = true;
			return file.getAbsolutePath();
		} catch (Exception e) {
			AppHelper.log("ImageSaveTask", imageUrl + ": " + e);
			// Any failure, from the download to the write, lands here. The empty result then
			// leaves only the failure text in the toast.
			return "";
		}
	}

	@Override
	protected void onPostExecute(String result) {
		// result is appended to the message as is, so a success shows the saved text directly
		// followed by the absolute path.
		Toast.makeText(activity, activity.getString(saved ? R.string.image_saved : R.string.fail_to_save_content) + result,
				Toast.LENGTH_LONG).show();
	}
}
