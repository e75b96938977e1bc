/*
 * Highlights the selected grid cell with the clicked background color. It restores the previously
 * highlighted cell, so only one cell at a time carries the highlight.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client904434.CListGridActivity;
import cn.ralrotra.client904434.R;

final class GridItemSelectedListener implements AdapterView.OnItemSelectedListener {

	/**
	 * Color to paint back on selectedView. It is 0 before any selection and the normal background
	 * color after one.
	 */
	private int selectedColor;
	private View selectedView;
	private GridModeLayout layout;

	GridItemSelectedListener(GridModeLayout gridModeLayout, CListGridActivity activity) {
		layout = gridModeLayout;
		selectedColor = 0;
		selectedView = null;
	}

	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		// An exception while recoloring is caught and ignored.
		try {
			if (selectedView != null)
				selectedView.setBackgroundColor(selectedColor);
			selectedColor = layout.getResources().getColor(R.color.category_normal_bk);
			selectedView = view;
			view.setBackgroundColor(view.getResources().getColor(
					R.color.category_clicked_bk));
		} catch (Exception exception) {
		}
	}

	public final void onNothingSelected(AdapterView parent) {
		// When nothing is selected, the last highlighted cell gets its normal color again.
		if (selectedView != null)
			selectedView.setBackgroundColor(selectedColor);
	}
}
