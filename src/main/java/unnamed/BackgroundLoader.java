/*
 * Loads a view's background off the UI thread, then applies it in onPostExecute on the UI thread;
 * any failure is logged, yields null and leaves the current background unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

/** Sets a view's background from a bundled drawable of that name, else from the image URL/key. */
public class BackgroundLoader extends AsyncTask<Object, Void, Drawable>
{
	private final Context context;
	private final View view;
	private final String image;

	public BackgroundLoader(Context context, View view, String image)
	{
		this.context = context;
		this.view = view;
		this.image = image;
	}

	protected Drawable doInBackground(Object... params)
	{
		try
		{
			// A bundled drawable wins, because getIdentifier returns 0 only when no drawable has
			// that name; only then is the network used.
			int id = DensityUtil.getDrawableId(context, image);
			if (id != 0) return context.getResources().getDrawable(id);
			// Size 0x0 keeps a full URL unchanged and asks Image.aspx for W=0&H=0 when image is a
			// bare key.
			return new BitmapDrawable(context.getResources(), HttpClient.fetchBitmap(context, AppHelper.getImageUrl(context, image, 0, 0)));
		} catch (Exception e)
		{
			AppHelper.log("BackgroundLoader", "failed " + image + ": " + e);
			return null;
		}
	}

	protected void onPostExecute(Drawable d)
	{
		if (d != null) view.setBackgroundDrawable(d);
	}
}
