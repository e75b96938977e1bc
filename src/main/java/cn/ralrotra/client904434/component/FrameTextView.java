package cn.ralrotra.client904434.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleStyle;
import unnamed.PageData;

/** TextView with an optional one-pixel frame, used by text labels and titles. */
public class FrameTextView extends TextView
{
	private final Paint frame = new Paint();
	/**
	 * Stays false until setStyle runs, so an unstyled label draws no frame.
	 */
	private boolean framed;

	public FrameTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		frame.setStyle(Paint.Style.STROKE);
	}

	/** mode 1 = self-set (highlighted) label, 2 = plain; lineStyle 0 draws no frame, 1 the primary line colour, else the secondary. */
	public void setStyle(ModuleStyle style, int mode, PageData.ColorSchema schema)
	{
		setBackgroundColor(mode == 1 ? schema.altEvenRowColor : schema.evenRowColor);
		framed = style.lineStyle != 0;
		// The colour is set even when unframed; only framed decides whether it is drawn.
		frame.setColor(style.lineStyle == 1 ? schema.primaryLineColor : schema.secondaryLineColor);
		// Redraws so a changed background or frame shows at once.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (framed)
			canvas.drawRect(0.5f, 0.5f, getWidth() - 0.5f, getHeight() - 0.5f, frame);
	}
}
