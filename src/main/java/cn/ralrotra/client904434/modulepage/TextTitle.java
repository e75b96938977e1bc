/*
 * Inflates the module title layout into itself and keeps the FrameTextView found there in text,
 * where callers can reach the title view.
 */
package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.component.FrameTextView;

class TextTitle
  extends LinearLayout
{
  FrameTextView text;
  
  public TextTitle(ModulePageLayout layout, Context context)
  {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.modulelayout_title, this);
    this.text = ((FrameTextView)findViewById(R.id.title_textview));
  }
}
