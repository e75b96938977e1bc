/*
 * Closes the change-username screen when the back control is tapped; the activity argument is not
 * kept, only the view, through which the activity is reached.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ChangeUsernameActivity;

final class ChangeUsernameBackClickListener implements View.OnClickListener
{
	private ChangeUsernameView view;

	ChangeUsernameBackClickListener(ChangeUsernameView view, ChangeUsernameActivity activity)
	{
		this.view = view;
	}

	public final void onClick(View v)
	{
		this.view.activity.finish();
	}
}
