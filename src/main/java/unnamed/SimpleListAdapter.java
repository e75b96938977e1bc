/*
 * Binds each row through setViewValue. The adapter registers itself as its own ViewBinder, so that
 * method runs before SimpleAdapter's default binding.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import cn.ralrotra.client904434.main;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * SimpleAdapter that also binds Bitmap values to ImageViews (the home icons).
 */
final class SimpleListAdapter extends SimpleAdapter implements SimpleAdapter.ViewBinder {
	SimpleListAdapter(main activity, ArrayList<HashMap<String, Object>> data, int layout, String[] from, int[] to) {
		super(activity, data, layout, from, to);
		setViewBinder(this);
	}

	public final boolean setViewValue(View view, Object data, String text) {
		if (view instanceof ImageView && data instanceof Bitmap) {
			((ImageView) view).setImageBitmap((Bitmap) data);
			return true;
		}
		// Returning false lets SimpleAdapter bind every other value, such as strings, in its usual
		// way.
		return false;
	}
}
