/*
 * Text and type code of one option-list row; the activity argument is not kept.
 */
package unnamed;

import cn.ralrotra.client904434.OptionListActivity;

public final class OptionItem
{
	public OptionItem(OptionListActivity act, String text, int type)
	{
		this.text = text;
		this.type = type;
	}

	String text = "";
	int type = 0;
}
