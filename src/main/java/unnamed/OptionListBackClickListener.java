/*
 * Back button of the option list: finishes the layout's activity; the activity passed in is not
 * kept.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.OptionListActivity;

final class OptionListBackClickListener implements View.OnClickListener
{
	OptionListBackClickListener(OptionListLayout layout, OptionListActivity activity)
	{
		this.layout = layout;
	}

	private OptionListLayout layout;

	@Override
	public final void onClick(View v)
	{
		layout.activity.finish();
	}
}
