/*
 * Draws count small dots, evenly spaced and centred horizontally. The dot at index is opaque white
 * and the others are half-transparent. Callers set the count and then move the index, and each
 * setter triggers a redraw.
 */
package cn.ralrotra.client904434.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of page dots; the dot of the current page is lit. */
public class PointPageView extends View
{
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int count, index;

	public PointPageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setPageCount(int count)
	{
		this.count = count;
		invalidate();
	}

	public void setPageIndex(int index)
	{
		this.index = index;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		float d = getResources().getDisplayMetrics().density;
		float gap = 12 * d;
		// x is the centre of the first dot. For a 400 px view at density 1 with 5 dots, the dots
		// span 48 px, so x is 176 and the centres fall from 176 to 224.
		float x = (getWidth() - (count - 1) * gap) / 2;
		for (int i = 0; i < count; i++)
		{
			// An index outside 0 to count-1 leaves every dot dim.
			paint.setColor(i == index ? 0xFFFFFFFF : 0x80FFFFFF);
			canvas.drawCircle(x + i * gap, getHeight() / 2f, 3 * d, paint);
		}
	}
}
