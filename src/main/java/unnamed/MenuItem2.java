package unnamed;

import cn.ralrotra.client904434.OptionListActivity;

public final class MenuItem2
{
	public MenuItem2(OptionListActivity act, String t, int ty)
	{
		text = t;
		type = ty;
	}

	String text = "";
	int type = 0;
}
