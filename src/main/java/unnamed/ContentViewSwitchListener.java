/*
 * Hides the back image and the button strip and shows the import image; the next WebView touch in
 * inner mode reverses this.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ContentShowActivity;

final class ContentViewSwitchListener implements View.OnClickListener {
	private ContentShowLayout layout;

	ContentViewSwitchListener(ContentShowLayout layout, ContentShowActivity activity) {
		this.layout = layout;
	}

	public final void onClick(View view)
	{
		layout.activity.img_back.setVisibility(View.GONE);
		layout.activity.ll_some_btn.setVisibility(View.GONE);
		layout.activity.img_import.setVisibility(View.VISIBLE);
	}
}
