package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.LruCache;
import android.widget.ImageView;

/** Loads images into ImageViews off the UI thread, with a memory cache and a file cache. */
public class ImageDownloader
{
	/**
	 * The limit is 8 MiB of pixel data, because sizeOf counts bytes, not entries; one cache for
	 * all instances.
	 */
	private static final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(8 * 1024 * 1024)
	{
		protected int sizeOf(String key, Bitmap value)
		{
			// Bytes per row times rows; e.g. a 100x100 ARGB_8888 bitmap is 400 * 100 = 40000
			// bytes.
			return value.getRowBytes() * value.getHeight();
		}
	};

	private final Context context;
	/** The URL each view should show now; a recycled row may have asked for another one since. */
	final Map<ImageView, String> wanted = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

	public ImageDownloader(Context context)
	{
		this.context = context;
	}

	/**
	 * Shows placeholder (when given), then the image of url. w/h > 0 scale it to that size (one of
	 * them alone keeps the aspect). The last two arguments are passed as null and 0 by every caller.
	 */
	public void display(Context ctx, String url, ImageView view, Bitmap placeholder, int w, int h, Object unused, int unused2)
	{
		// Recorded first, even for an empty url, so a load still running for this view is dropped
		// when it arrives.
		wanted.put(view, url);
		if (url == null || url.equals(""))
		{
			if (placeholder != null) view.setImageBitmap(placeholder);
			return;
		}
		// The key starts with the size, so one URL at two sizes is cached twice; e.g. "120x0"
		// followed by the URL.
		Bitmap cached = memory.get(w + "x" + h + url);
		if (cached != null)
		{
			view.setImageBitmap(cached);
			return;
		}
		if (placeholder != null) view.setImageBitmap(placeholder);
		new LoadTask(this, view, url, w, h).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	Bitmap fetch(String url, int w, int h) throws Exception
	{
		// The file keeps the original bytes; scaling is done again on every decode from it.
		File file = new File(context.getCacheDir(), "img_" + DensityUtil.toFileKey(url));
		byte[] data;
		if (file.exists())
			data = HttpClient.read(new FileInputStream(file));
		else
		{
			data = HttpClient.get(url, null);
			FileOutputStream out = new FileOutputStream(file);
			try
			{
				out.write(data);
			} finally
			{
				out.close();
			}
		}
		Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
		if (bm == null) throw new Exception("not an image: " + url);
		if (w > 0 || h > 0)
		{
			// With one side given, the other keeps the aspect; e.g. 400x300 with w=200 gives th =
			// 300*200/400 = 150.
			int tw = w > 0 ? w : bm.getWidth() * h / bm.getHeight();
			int th = h > 0 ? h : bm.getHeight() * w / bm.getWidth();
			// Integer division can give 0 for a very thin image; then the bitmap is kept unscaled.
			if (tw > 0 && th > 0) bm = Bitmap.createScaledBitmap(bm, tw, th, true);
		}
		// LruCache synchronizes its own access, so the background thread may put into it here.
		memory.put(w + "x" + h + url, bm);
		return bm;
	}

	static final class LoadTask extends AsyncTask<Object, Void, Bitmap>
	{
		private final ImageDownloader owner;
		private final ImageView view;
		private final String url;
		private final int w;
		private final int h;

		LoadTask(ImageDownloader owner, ImageView view, String url, int w, int h)
		{
			this.owner = owner;
			this.view = view;
			this.url = url;
			this.w = w;
			this.h = h;
		}

		protected Bitmap doInBackground(Object... params)
		{
			try
			{
				return owner.fetch(url, w, h);
			} catch (Exception e)
			{
				// A failure only logs; the view keeps its placeholder or earlier image.
				AppHelper.log("ImageDownloader", "failed " + url + ": " + e);
				return null;
			}
		}

		protected void onPostExecute(Bitmap bm)
		{
			// Set only if the view still wants this URL, so a recycled view now showing another
			// URL is left alone.
			if (bm != null && url.equals(owner.wanted.get(view))) view.setImageBitmap(bm);
		}
	}
}
