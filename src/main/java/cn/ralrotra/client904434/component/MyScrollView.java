/*
 * A ScrollView subclass that only forwards the attribute constructor, so layout files can inflate
 * it.
 */
package cn.ralrotra.client904434.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The detail page's scrolling body. */
public class MyScrollView extends ScrollView
{
	public MyScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
