/*
 * Retry button for the load-error dialog. Through the error task's startup task it reaches the
 * activity, turns the loading state back on and starts a new background load thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client904434.main;

// 读入出错时重新载入


final class LoadContentRetryOnErrorListener implements DialogInterface.OnClickListener
{ 
	LoadContentRetryOnErrorListener(ShowLoadErrorRunnable errorTask)
	{ 
		this.errorTask = errorTask;
	} 

	private ShowLoadErrorRunnable errorTask;
	
	public final void onClick(DialogInterface dialog, int which)
	{  
		AppHelper.log("loadContent Start 4");
		main.setLoading(errorTask.task.activity,true);
		new Thread(main.createLoadRunnable(errorTask.task.activity)).start();
	} 

	
  }
