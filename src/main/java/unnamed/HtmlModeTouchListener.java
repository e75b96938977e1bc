/*
 * Lets the user drag a toolbar up and down the HTML mode screen and treats a press with almost no
 * movement as a tap. A tap goes back one page in the web view, or asks whether to exit when there
 * is no history. The drag state (last Y, down Y and the dragging flag) lives on the activity and
 * is read and written through its static accessors, so the press must run before moves and release
 * can use it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.HtmlModeActivity;
import cn.ralrotra.client904434.R;

public final class HtmlModeTouchListener implements View.OnTouchListener
{
    public HtmlModeTouchListener(HtmlModeActivity act)
    {
        activity = act;
    }

    final HtmlModeActivity activity;

    @Override
    public final boolean onTouch(View v, MotionEvent ev)
    {
        int top, bottom;
        switch (ev.getAction())
        {
            // 开始拖动工具栏
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y does not depend on the bar's own position, which keeps changing as
                // the bar is laid out again during the drag.
                HtmlModeActivity.setLastY(activity, (int)ev.getRawY());
                HtmlModeActivity.setDownY(activity, HtmlModeActivity.getLastY(activity));
                HtmlModeActivity.setDragging(activity, true);
                break;

            // 拖动工具栏
            case MotionEvent.ACTION_MOVE:
                if (HtmlModeActivity.isDragging(activity) == true)
                {
                    // The offset is measured from the previous event, not from the press, because
                    // lastY is updated after every move.
                    int movedY = (int)ev.getRawY() - HtmlModeActivity.getLastY(activity);
                    int barleft = v.getLeft();
                    int barright = v.getRight();
                    int btnleft = HtmlModeActivity.getButtonView(activity).getLeft();
                    int btnright = HtmlModeActivity.getButtonView(activity).getRight();

                    top = v.getTop() + movedY;
                    bottom = v.getBottom() + movedY;
                    // Clamp at the top while keeping the bar's height; e.g. a top of -12 with a
                    // height of 40 becomes top 0 and bottom 40.
                    if (top < 0)
                    {
                        top = 0;
                        bottom = 0 + v.getHeight();
                    }
                    // The bottom limit comes from the activity and is checked second, so if the
                    // room is smaller than the bar, the bottom edge wins.
                    if (bottom > HtmlModeActivity.getMaxBottom(activity))
                    {
                        bottom = HtmlModeActivity.getMaxBottom(activity);
                        top = bottom - v.getHeight();
                    }
                    v.layout(barleft, top, barright, bottom);
                    // The companion button takes the same vertical bounds as the bar but keeps its
                    // own left and right edges.
                    HtmlModeActivity.getButtonView(activity).layout(btnleft, top, btnright, bottom);
                    HtmlModeActivity.setLastY(activity, (int)ev.getRawY());
                }
                break;

            // 结束拖动工具栏，未移动时视为点击
            case MotionEvent.ACTION_UP:
                HtmlModeActivity.setDragging(activity, false);
                // Total travel under 5 pixels between press and release counts as a tap; e.g. down
                // at 300 and up at 303 is a tap, while up at 306 is not.
                if (Math.abs(HtmlModeActivity.getDownY(activity) - (int)ev.getRawY()) < 5)
                {
                    if (activity.webView.canGoBack() == true)
                    {
                        activity.webView.goBack();
                        return true;
                    }
                    else
                    {
                        new AlertDialog.Builder(activity)
                        .setIcon(R.drawable.dialogicon)
                        .setTitle(R.string.alert_title)
                        .setMessage(R.string.exit_confirm)
                        .setPositiveButton(R.string.alert_dialog_yes, new HtmlModePositiveClickListener(this))
                        .setNegativeButton(R.string.alert_dialog_no, new HtmlModeNegativeClickListener(this))
                        .show();
                    }
                }
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so other handlers still see it.
        return false;
    }
}
