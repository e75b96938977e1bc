/*
 * Back button of the shake screen: finishes the layout's host activity; the activity argument is
 * not kept.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CShakeActivity;

final class ShakeBackClickListener implements View.OnClickListener {
	private ShakeLayout owner;

	ShakeBackClickListener(ShakeLayout owner, CShakeActivity activity) {
		this.owner = owner;
	}

	public final void onClick(View view)
	{
		owner.host.finish();
	}
}
