/*
 * Hands the clicked action item, together with the list it belongs to, to
 * ActionActivity.startAction, using the menu holder's owner activity as the launcher and the
 * clicked view's context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client904434.ActionActivity;

import java.util.ArrayList;

/**
 * 点击后进入ActionActivity动作的处理器
 */
final class ActionClickListener implements View.OnClickListener
{
	ActionClickListener(MenuHolder holder, ActionItem item, ArrayList items)
	{
		this.holder = holder;
		this.item = item;
		this.items = items;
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
