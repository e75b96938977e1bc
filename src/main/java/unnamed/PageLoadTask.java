/*
 * Worker-thread loader for one page of a grid list. It fetches the page through
 * AppHelper.loadListPage, stores the data and paging on the activity, and posts PageLoadUiUpdater
 * on success, PageLoadErrorTask on a failed status or PageLoadExceptionTask on an exception.
 * isLoading is set at the start and cleared by the updater or by the catch block.
 */
package unnamed;

import cn.ralrotra.client904434.CListGridImgTxtActivity;

public final class PageLoadTask implements Runnable
{
	final CListGridImgTxtActivity activity;

	public PageLoadTask(CListGridImgTxtActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		this.activity.isLoading = true;
		try {
			this.activity.pageData = AppHelper.loadListPage(this.activity, this.activity.listId, this.activity.pageIndex, this.activity.request.coverId, this.activity.forceRefresh);
			// forceRefresh applies to one request only and is reset as soon as the call returns.
			this.activity.forceRefresh = false;
			if (!this.activity.pageData.status.success)
			{
				ResponseStatus errResult = this.activity.pageData.status;
				String errMsg = this.activity.pageData.status.message;
				this.activity.handler.post(new PageLoadErrorTask (this, errResult, errMsg));
			}
			else
			{
				this.activity.pageCount = this.activity.pageData.paging.pageCount;
				// pageIndex is taken from the server reply, so it can differ from the page that
				// was asked for.
				this.activity.pageIndex = this.activity.pageData.paging.pageIndex;
				this.activity.handler.post(new PageLoadUiUpdater (this));
			}	
		} catch (Exception e)
		{
			this.activity.progressDialog.dismiss();
			this.activity.isLoading = false;
			this.activity.handler.post(new PageLoadExceptionTask (this, e));
		}
	}
}
