package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CShakeActivity;

final class MenuClickListener4 implements View.OnClickListener {
	private ShakeLayout owner;

	MenuClickListener4(ShakeLayout owner, CShakeActivity activity) {
		this.owner = owner;
	}

	public final void onClick(View view)
	{
		owner.host.menuBar.toggle();
	}
}
