/*
 * Retry button for the load-failed dialog. Through the startup task it reaches the activity, turns
 * the loading state back on and runs a new load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client904434.main;

// 载入失败时重新载入

final class LoadContentRetryListener implements DialogInterface.OnClickListener
{ 
	LoadContentRetryListener(LoadFailedRunnable loadErrorTask)
	{ 
		this.loadErrorTask = loadErrorTask;
	} 

	private LoadFailedRunnable loadErrorTask;
	
	public final void onClick(DialogInterface dialog, int which)
	{ 
		AppHelper.log("loadContent Start 5");
		main.setLoading(loadErrorTask.task.activity,true);
		new Thread(main.createLoadRunnable(loadErrorTask.task.activity)).start();
	} 

	
  }
