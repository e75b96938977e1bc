/*
 * An image view that, when built with pressShade, lays a translucent black tint over itself while
 * pressed. It redraws on every drawable state change so the tint follows the press.
 */
package cn.ralrotra.client904434.component;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

/** Grid cell image; with pressShade a pressed cell is shaded. */
public class MyGridImageView extends ImageView
{
	private final boolean pressShade;

	public MyGridImageView(Context context, boolean pressShade)
	{
		super(context);
		this.pressShade = pressShade;
	}

	@Override
	protected void drawableStateChanged()
	{
		super.drawableStateChanged();
		// Redrawing on each state change lets onDraw add the shade when a press starts and remove
		// it when the press ends.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// The tint covers the whole drawn image, not just its bounds within the padding.
		if (pressShade && isPressed())
			canvas.drawColor(0x40000000);
	}
}
