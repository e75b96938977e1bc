package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.ralrotra.client904434.R;

import java.util.ArrayList;

/**
 * The "more" cell: lists every column by title; picking one opens it.
 */
final class MoreClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	MoreClickListener(ColumnAdapter adapter) {
		this.adapter = adapter;
	}

	private ColumnAdapter adapter;
	private ArrayList<ActionItem> shown;

	public final void onClick(View v) {
		// Rebuilt on every tap, so the picked index matches the titles shown.
		shown = new ArrayList<ActionItem>();
		// the last entry is the blank "more" placeholder
		for (int i = 0; i < adapter.getCount() - 1; i++)
			shown.add((ActionItem) adapter.getItem(i));
		String[] titles = new String[shown.size()];
		for (int i = 0; i < titles.length; i++)
			titles[i] = shown.get(i).title;
		new AlertDialog.Builder(adapter.context).setTitle(R.string.more).setItems(titles, this).show();
	}

	public final void onClick(DialogInterface dialog, int which) {
		// which indexes shown, in the same order as the titles.
		ActionHelper.open(adapter.activity, shown.get(which));
	}
}
