/*
 * Click handler for the settings row of the option list that opens LocalSettingsActivity from the
 * adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client904434.LocalSettingsActivity;

final class OpenSettingsClickListener implements View.OnClickListener
{
	OpenSettingsClickListener(OptionListAdapter adp)
	{
		adapter = adp;
	}

	private OptionListAdapter adapter;

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(adapter.activity, LocalSettingsActivity.class);
		adapter.activity.startActivity(intent);
	}
}
