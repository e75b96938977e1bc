package unnamed;

import android.view.View;

// Row n of the pay list asks the server for an order of pay type n + 1.
final class PayItemClickListener implements View.OnClickListener {
	private PayAdapter adapter;
	private int position;

	PayItemClickListener(PayAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		// Position 0 asks for type 1. Each tap runs a fresh PayQueryTask.
		new PayQueryTask(adapter.activity, adapter.activity.actionItem, adapter.context, position + 1).execute();
	}
}
