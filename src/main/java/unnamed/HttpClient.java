package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Blocking HTTP GET, and POST for forms; call off the UI thread. Every failure throws. */
public final class HttpClient
{
	private HttpClient()
	{
	}

	/**
	 * Returns the body of url. With useCache a copy is kept in the cache dir: it is answered without
	 * a request while younger than cacheTime seconds (when cacheTime > 0), and when the network fails.
	 * The last flag is accepted as the callers pass it; nothing here depends on it.
	 */
	public static String request(Context ctx, String url, int cacheTime, boolean useCache, boolean flag) throws IOException
	{
		// One cache file per URL key. The age check, the network fallback and the write below all
		// use this file.
		File file = new File(ctx.getCacheDir(), "http_" + DensityUtil.toFileKey(url));
		// The L makes the multiplication long, so large second counts cannot overflow; e.g. 600 s
		// gives 600000 ms.
		if (useCache && cacheTime > 0 && file.exists() && System.currentTimeMillis() - file.lastModified() < cacheTime * 1000L)
			return new String(read(new FileInputStream(file)), "UTF-8");
		byte[] body;
		try
		{
			body = get(url, null);
		} catch (IOException e)
		{
			// A failed request falls back to the stored copy whatever its age. With no copy the
			// error is rethrown.
			if (useCache && file.exists())
			{
				AppHelper.log("HttpClient", "cache used for " + url + ": " + e);
				return new String(read(new FileInputStream(file)), "UTF-8");
			}
			throw e;
		}
		if (useCache)
		{
			// Written only after a 200 answer, since get throws otherwise, so a failed request
			// never replaces a stored copy.
			FileOutputStream out = new FileOutputStream(file);
			try
			{
				out.write(body);
			} finally
			{
				out.close();
			}
		}
		return new String(body, "UTF-8");
	}

	/** POSTs url's query as a form body, so that the passwords it carries stay out of the URL; no cache. */
	public static String post(Context ctx, String url) throws IOException
	{
		// Precondition: url holds a '?'. The part before it is the address and the rest is the
		// form body. Without one, substring(0, -1) throws.
		int q = url.indexOf('?');
		return new String(get(url.substring(0, q), url.substring(q + 1)), "UTF-8");
	}

	/** An image from url; throws when it cannot be fetched or decoded. */
	public static Bitmap fetchBitmap(Context ctx, String url) throws IOException
	{
		byte[] b = get(url, null);
		Bitmap bm = BitmapFactory.decodeByteArray(b, 0, b.length);
		if (bm == null) throw new IOException("not an image: " + url);
		return bm;
	}

	/** The body of url; with a form (name=value&..) it is a POST of that form. */
	static byte[] get(String url, String form) throws IOException
	{
		AppHelper.log("HttpClient", (form == null ? "GET " : "POST ") + url);
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		// Connecting waits up to 15 s and reading up to 30 s; either timeout throws an
		// IOException.
		c.setConnectTimeout(15000);
		c.setReadTimeout(30000);
		try
		{
			if (form != null)
			{
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = c.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
			int code = c.getResponseCode();
			// Any status but 200 throws, so other 2xx answers count as failures too.
			if (code != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + code + ": " + url);
			return read(c.getInputStream());
		} finally
		{
			c.disconnect();
		}
	}

	/**
	 * Reads to the end of the stream and always closes it, even when reading throws.
	 */
	static byte[] read(InputStream in) throws IOException
	{
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			return out.toByteArray();
		} finally
		{
			in.close();
		}
	}
}
