package unnamed;

import cn.ralrotra.client904434.OptionListActivity;

public final class MenuItem2
{
	public MenuItem2(OptionListActivity act, String text, int type)
	{
		this.text = text;
		this.type = type;
	}

	String text = "";
	int type = 0;
}
