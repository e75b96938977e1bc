/*
 * Handles WebView touches in inner mode. Every event hides the shared menu bar and brings back the
 * navigation buttons. Moves decide whether the enclosing main views may take the gesture. It
 * returns false, so the WebView still scrolls and handles the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.ContentActivityGroup;
import cn.ralrotra.client904434.ContentShowActivity;

final class ContentTouchListener implements View.OnTouchListener {
	private ContentShowLayout layout;

	ContentTouchListener(ContentShowLayout layout, ContentShowActivity activity) {
		this.layout = layout;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		ContentActivityGroup.menuBar.hide();
		layout.activity.img_import.setVisibility(View.GONE);
		layout.activity.ll_some_btn.setVisibility(View.VISIBLE);
		layout.activity.img_back.setVisibility(View.VISIBLE);
		switch (event.getAction())
		{
		default:
			break;
		case MotionEvent.ACTION_DOWN:
			layout.startX = event.getX();
			if (!view.hasFocus()) {
				view.requestFocus();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!view.hasFocus()) {
				view.requestFocus();
			}

			break;
		case MotionEvent.ACTION_MOVE:
			layout.currentX = event.getX();
			// The main views become touchable only when the page is at scrollX 0 and the finger
			// has moved right. For example, startX 100 and currentX 160 give -60, which enables
			// them.
			if ((view.getScrollX() == 0) && (layout.startX - layout.currentX < 0.0F))
			{
				ContentActivityGroup.sharedMainView.setTouchable(true);
				layout.activity.mainview.setTouchable(true);
			}
			else
			{
				ContentActivityGroup.sharedMainView.setTouchable(false);
				layout.activity.mainview.setTouchable(false);
			}
			break;
		}
		return false;
	}
}
