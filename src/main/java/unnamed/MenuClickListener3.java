package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ChangeUsernameActivity;

final class MenuClickListener3 implements View.OnClickListener {
	private ChangeUsernameView view;
	
	MenuClickListener3(ChangeUsernameView view, ChangeUsernameActivity activity) {
		this.view = view;
	}

	public final void onClick(View v) {
		view.activity.menuBar.toggle();
	}
}
