package unnamed;

import java.security.MessageDigest;

import android.content.Context;

/** Screen measures and resources looked up by name. */
public final class DensityUtil
{
	private DensityUtil()
	{
	}

	public static int dip2px(Context ctx, float dp)
	{
		// Rounds to the nearest pixel. 3dp at density 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getScreenWidthDip(Context ctx)
	{
		// Truncates. 1080 px at density 3 gives 360.
		return (int) (ctx.getResources().getDisplayMetrics().widthPixels / ctx.getResources().getDisplayMetrics().density);
	}

	/** The picture width the server should size for: the screen width in pixels. */
	public static int getPicWidth(Context ctx)
	{
		return ctx.getResources().getDisplayMetrics().widthPixels;
	}

	/** A drawable by name, 0 when there is none. */
	public static int getDrawableId(Context ctx, String name)
	{
		return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
	}

	/** A layout by name, 0 when there is none. */
	public static int getLayoutId(Context ctx, String name)
	{
		return ctx.getResources().getIdentifier(name, "layout", ctx.getPackageName());
	}

	/** A file-name-safe key for a URL (MD5 hex). */
	public static String toFileKey(String url)
	{
		try
		{
			StringBuilder sb = new StringBuilder();
			// With %02x and b & 0xff, leading zeros are kept, so the 16 digest bytes always give
			// 32 hex characters.
			for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8")))
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (Exception e)
		{
			// Used when MD5 or UTF-8 is unavailable. The key is shorter, and two URLs can share
			// one. A null url still throws here.
			return Integer.toHexString(url.hashCode());
		}
	}
}
