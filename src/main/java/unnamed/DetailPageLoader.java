/*
 * Runs off the UI thread to fetch a commodity detail page through AppHelper.loadContent and store
 * the result on the activity. A loading flag on the activity stops overlapping runs; it is set
 * here and cleared by DetailUiShowTask after a successful load, or by the catch block after an
 * exception. UI work is posted to the activity's handler: DetailUiShowTask on success,
 * DetailErrorTask when the returned status is a failure, and DetailExceptionTask when an exception
 * is thrown.
 */
package unnamed;

import cn.ralrotra.client904434.CommodityDetailPageActivity;

public final class DetailPageLoader implements Runnable
{
	final CommodityDetailPageActivity activity;

	public DetailPageLoader(CommodityDetailPageActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		// Returns at once if a load is already running, so a second call made meanwhile does
		// nothing.
		if (!CommodityDetailPageActivity.isLoading(this.activity))
		{
			CommodityDetailPageActivity.setLoading(this.activity, true);
			AppHelper.log("ZhuiDebug", "StartLoadingHtml");
			try
			{
				// The result is stored on the activity before its status is checked, so each
				// getDetail call below reads this same result.
				CommodityDetailPageActivity
						.setDetail(
								this.activity,
								AppHelper
										.loadContent(this.activity,
												CommodityDetailPageActivity.getContentInfo(this.activity).catalogId,
												CommodityDetailPageActivity.getContentInfo(this.activity).itemId,
												"",
												CommodityDetailPageActivity.getContentInfo(this.activity).pageParams,
												1,
												0,
												"",
												"",
												200,
												CommodityDetailPageActivity.getContentInfo(this.activity),
												true));

				AppHelper.log("ZhuiDebug", "EndLoadingHtml");
				if (!CommodityDetailPageActivity.getDetail(this.activity).status.success)
				{
					ResponseStatus errResult = CommodityDetailPageActivity.getDetail(this.activity).status;
					CommodityDetailPageActivity.getHandler(this.activity).post(new DetailErrorTask (this,
							errResult));
				} else
				{
					// showContent is called directly on this worker thread, while the menu and
					// title updates are posted to the UI thread.
					this.activity.showContent(this.activity,
							CommodityDetailPageActivity.getDetail(this.activity).page.content);
					CommodityDetailPageActivity.getHandler(this.activity).post(
							new DetailUiShowTask(this));
					CommodityDetailPageActivity.getProgressDialog(this.activity).dismiss();
				}
			} catch (Exception e)
			{
				// Any exception thrown in the try block resets the flag and dismisses the dialog
				// before the error is reported on the UI thread.
				CommodityDetailPageActivity.setLoading(this.activity, false);
				CommodityDetailPageActivity.getProgressDialog(this.activity).dismiss();
				CommodityDetailPageActivity.getHandler(this.activity).post(new DetailExceptionTask (this,
						e));
			}
		}
	}
}
