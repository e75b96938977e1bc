/*
 * Checks for an update on a background thread by requesting the Update endpoint. On success it
 * builds a text with the current version, minimum version and update note, and posts an
 * UpdatePromptRunnable with the update URL to the activity's handler. A server error or an
 * exception posts an error runnable instead, so every result is shown from the handler.
 */
package unnamed;

import cn.ralrotra.client904434.OptionListActivity;
import cn.ralrotra.client904434.R;

final class UpdateCheckRunnable implements Runnable
{
	UpdateCheckRunnable(UpdateCheckClickListener listener)
	{
		owner = listener;
	}

	final UpdateCheckClickListener owner;

	@Override
	public final void run()
	{
		try
		{
			UpdateResult result;
			OptionListActivity activity = owner.adapter.activity;

			String url = AppConfig.getServerUrl(activity, "") + "/utility/Update." + AppConfig.pageExt + "?"
			+ AppConfig.getCommonParams(activity);
			result = new UpdateResult(HttpClient.request(activity, url, 0, true, true));
			if(result.status.success == true)
			{
				// Each line is a label, a full-width colon and a value, with the app's own version
				// taken from its string resources.
				String updateText = owner.adapter.activity.getString(R.string.update_current_version) + "："
					+ owner.adapter.activity.getString(R.string.app_version) + "\n"
					+ owner.adapter.activity.getString(R.string.update_min_version) + "："
					+ result.minVersion + "\n" + owner.adapter.activity.getString(R.string.update_note) + "："
					+ result.updateNote;
				owner.adapter.activity.handler.post(new UpdatePromptRunnable(this, updateText, result.updateUrl));
			}
			else  // 服务器返回更新错误代码
			{
				owner.adapter.activity.handler.post(new UpdateErrorRunnable(this, result));
			}
		}
		catch(Exception ex)
		{
			owner.adapter.activity.handler.post(new UpdateExceptionRunnable(this, ex));
		}
	}
}
