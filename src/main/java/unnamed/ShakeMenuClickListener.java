/*
 * On each click, calls toggle on the menu bar held by the owning ShakeLayout's host.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CShakeActivity;

final class ShakeMenuClickListener implements View.OnClickListener {
	private ShakeLayout owner;

	ShakeMenuClickListener(ShakeLayout owner, CShakeActivity activity) {
		this.owner = owner;
	}

	public final void onClick(View view)
	{
		owner.host.menuBar.toggle();
	}
}
