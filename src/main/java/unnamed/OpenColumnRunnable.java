/*
 * Opens a column taken from a push message, starting from the startup task's activity. With more
 * than one action it starts ContentActivityGroup with a new ItemInfo that carries only those
 * actions. With exactly one action it opens that action directly; with none it does nothing.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client904434.ContentActivityGroup;

//打开专栏的线程

final class OpenColumnRunnable implements Runnable
{ 
	OpenColumnRunnable(StartupTask task, ItemInfo zidInfo)
	{ 
		this.task = task;
		this.zidInfo = zidInfo;
	} 

	private ItemInfo zidInfo;

	private StartupTask task;
	
	public final void run()
	{ 
		if(zidInfo.actions.size() > 1)
		{
			Intent intent = new Intent(task.activity,ContentActivityGroup.class);
			ItemInfo curItemInfo = new ItemInfo();
			curItemInfo.actions = zidInfo.actions;							
			intent.putExtra("zidinfo",curItemInfo);
			task.activity.startActivity(intent);									
		}
		else if(zidInfo.actions.size() == 1)
		{			
			ActionHelper.open(task.activity, zidInfo.actions.get(0));
		}
	} 
	
}
