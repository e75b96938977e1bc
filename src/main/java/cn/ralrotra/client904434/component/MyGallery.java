package cn.ralrotra.client904434.component;

import java.util.concurrent.FutureTask;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Gallery;

/** Gallery the carousel loops step from their own threads. */
public class MyGallery extends Gallery
{
	public MyGallery(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void scrollNext()
	{
		step(1);
	}

	public void scrollPrevious()
	{
		step(-1);
	}

	/** Moves one item on the UI thread; a caller on another thread waits until the move is done. */
	private void step(final int delta)
	{
		FutureTask<Void> task = new FutureTask<Void>(new Runnable()
		{
			public void run()
			{
				int p = getSelectedItemPosition() + delta;
				// An out-of-range step does nothing, so the first and last items are hard ends.
				if (p >= 0 && p < getCount())
					setSelection(p, true);
			}
		}, null);
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			// Run inline on the UI thread, since posting there and then waiting would block
			// forever.
			task.run();
			return;
		}
		post(task);
		try
		{
			// Blocks the calling thread until the move is done, so a position read afterwards is
			// current.
			task.get();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
