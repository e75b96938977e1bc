/*
 * Shows a pressed color on a WeiboWallAdapter row while the finger is down and restores the styled
 * background when the gesture ends. The listener reads bgStyle, setBGColor and colorSchema through
 * the adapter. The position captured at construction picks the alternating row color.
 */
package cn.ralrotra.client904434.modulepage;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client904434.R;

class WeiboWallTouchListener
  implements View.OnTouchListener
{
  final WeiboWallAdapter adapter;
  final int position;
  
  WeiboWallTouchListener(WeiboWallAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  public boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      view.setBackgroundColor(view.getResources().getColor(R.color.weibo_pressed));
    }
    else if (event.getAction() != MotionEvent.ACTION_MOVE)
    {
      // On UP, CANCEL or any other action except MOVE, a nonzero style is first reset to
      // weibo_normal before setBGColor applies the style.
      if (adapter.moduleStyle.bgStyle != 0) {
        view.setBackgroundColor(view.getResources().getColor(R.color.weibo_normal));
      }
      adapter.layout.setBGColor(view, adapter.moduleStyle.bgStyle);
      // Styles 8 and 9 use position parity; for example, bgStyle 8 at position 3 gives
      // oddRowColor.
      if (adapter.moduleStyle.bgStyle > 7) {
        if (adapter.moduleStyle.bgStyle == 8)
        {
          if (position % 2 == 0) {
            view.setBackgroundColor(adapter.layout.colorSchema.evenRowColor);
          } else {
            view.setBackgroundColor(adapter.layout.colorSchema.oddRowColor);
          }
        }
        else if (adapter.moduleStyle.bgStyle == 9) {
           if (position % 2 == 0) {
            view.setBackgroundColor(adapter.layout.colorSchema.altEvenRowColor);
          } else {
            view.setBackgroundColor(adapter.layout.colorSchema.altOddRowColor);
          }
        }
      }
    }
    // Returning false leaves the event unconsumed, so the row's click listener still fires.
    return false;
  }
}
