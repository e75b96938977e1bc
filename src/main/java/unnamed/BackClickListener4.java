package unnamed;

import android.view.View;

import cn.ralrotra.client904434.CShakeActivity;

final class BackClickListener4 implements View.OnClickListener {
	private ShakeLayout owner;

	BackClickListener4(ShakeLayout owner, CShakeActivity activity) {
		this.owner = owner;
	}

	public final void onClick(View view)
	{
		owner.host.finish();
	}
}
