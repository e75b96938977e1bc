/*
 * Draws an image inside a one-pixel light grey outline at the view's edges.
 */
package cn.ralrotra.client904434.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/** ImageView drawn inside a thin grey frame. */
public class FrameImageView extends ImageView
{
	private final Paint frame = new Paint();

	public FrameImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		frame.setStyle(Paint.Style.STROKE);
		frame.setColor(0xFFD0D0D0);
		// The one-pixel padding keeps the image inside the outline that onDraw paints.
		setPadding(1, 1, 1, 1);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// The frame is drawn after the image, so it sits on top. The half-pixel insets put the
		// hairline on the outermost pixel row and column, so the right and bottom edges stay
		// inside the view.
		canvas.drawRect(0.5f, 0.5f, getWidth() - 0.5f, getHeight() - 0.5f, frame);
	}
}
