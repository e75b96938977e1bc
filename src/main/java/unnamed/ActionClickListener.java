package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ActionActivity;

import java.util.ArrayList;

/**
 * 点击后进入ActionActivity动作的处理器
 */
final class ActionClickListener implements View.OnClickListener
{
	ActionClickListener(MenuHolder mh, ActionItem ai, ArrayList arr)
	{
		holder = mh;
		item = ai;
		items = arr;
	}

	private MenuHolder holder;
	private ActionItem item;
	private ArrayList items;

	@Override
	public final void onClick(View v)
	{
		ActionActivity.startAction(holder.owner.activity, v.getContext(), item, items);
	}
}
