/*
 * Builds a vertical grid cell in code: an image of fixed width on top, then a larger dark title
 * and a smaller grey subtitle, all centred horizontally.
 */
package cn.ralrotra.client904434.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Grid cell: an image dim pixels wide with a title and a subtitle below. */
public class MyGridImageTextItem extends LinearLayout
{
	public ImageView image;
	public TextView title;
	public TextView subtitle;

	public MyGridImageTextItem(Context context, int dim, boolean pressShade)
	{
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		// Five density-independent pixels. For example, density 2.0 gives 10 px on each side, and
		// the int cast drops any fraction.
		int pad = (int)(5 * getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
		image = new MyGridImageView(context, pressShade);
		// The width is pinned to dim pixels, and the height follows the loaded image.
		addView(image, new LayoutParams(dim, LayoutParams.WRAP_CONTENT));
		title = new TextView(context);
		title.setTextSize(16);
		title.setTextColor(0xFF333333);
		addView(title);
		subtitle = new TextView(context);
		subtitle.setTextSize(13);
		subtitle.setTextColor(0xFF888888);
		addView(subtitle);
	}
}
