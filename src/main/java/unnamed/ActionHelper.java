/*
 * Turns an ActionItem into a screen launch. buildIntent maps the numeric type to an Activity
 * class, or to a view intent for links, and adds the extras. open then starts the screen for a
 * result from an Activity, or in a new task from any other context. Unknown types and activities
 * that cannot be found are logged, and open returns without showing anything.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client904434.ActionActivity;
import cn.ralrotra.client904434.CListFullActivity;
import cn.ralrotra.client904434.CListGalleryActivity;
import cn.ralrotra.client904434.CListGridActivity;
import cn.ralrotra.client904434.CListGridImgTxtActivity;
import cn.ralrotra.client904434.CListMapActivity;
import cn.ralrotra.client904434.CShakeActivity;
import cn.ralrotra.client904434.CommodityDetailPageActivity;
import cn.ralrotra.client904434.ContentShowActivity;
import cn.ralrotra.client904434.ImageViewerActivity;
import cn.ralrotra.client904434.MapCardActivity;
import cn.ralrotra.client904434.MediaPlayerActivity;
import cn.ralrotra.client904434.OptionListActivity;
import cn.ralrotra.client904434.PaylistActivity;
import cn.ralrotra.client904434.PersonDetailPageActivity;
import cn.ralrotra.client904434.modulepage.ModulePageActivity;

/** Opens the screen of an ActionItem; its type picks the screen. */
public final class ActionHelper
{
	private ActionHelper()
	{
	}

	/** From an Activity the screen starts for result 60234 (ModulePageActivity reads the result codes). */
	public static void open(Context ctx, ActionItem item)
	{
		Intent intent = buildIntent(ctx, item);
		if (intent == null)
		{
			AppHelper.log("ActionHelper", "no screen for type " + (item == null ? "null" : String.valueOf(item.type)));
			return;
		}
		try
		{
			// A non-Activity context, such as a service, has no task to join; the launch therefore
			// needs FLAG_ACTIVITY_NEW_TASK and cannot return a result.
			if (ctx instanceof Activity)
				((Activity) ctx).startActivityForResult(intent, 60234);
			else
			{
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ctx.startActivity(intent);
			}
		} catch (ActivityNotFoundException e)
		{
			AppHelper.log("ActionHelper", "cannot open " + intent + ": " + e);
		}
	}

	/** A link opened as an action of type 18. */
	public static void openUrl(Context ctx, String url)
	{
		open(ctx, new ActionItem(new UrlAction(url)));
	}

	/** The Intent for an action, with the extras its screen reads; null for a type with no screen. */
	public static Intent buildIntent(Context ctx, ActionItem item)
	{
		if (item == null) return null;
		// Links skip the class table. An empty url gives null, so open only logs; otherwise the
		// system picks an app for the URI.
		if (item.type == 18) return item.url.equals("") ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(item.url));
		Class<?> screen;
		switch (item.type)
		{
			case 1: screen = ContentShowActivity.class; break;
			case 2: screen = CListFullActivity.class; break;
			case 3: screen = CListGridActivity.class; break;
			case 4: screen = CListGridImgTxtActivity.class; break;
			case 5: screen = CListGalleryActivity.class; break;
			case 6: screen = CListMapActivity.class; break;
			case 7: screen = MapCardActivity.class; break;
			case 8: screen = CommodityDetailPageActivity.class; break;
			case 9: screen = PersonDetailPageActivity.class; break;
			case 12: screen = ModulePageActivity.class; break;
			case 13: screen = ActionActivity.class; break;
			case 14: screen = PaylistActivity.class; break;
			case 15: screen = MediaPlayerActivity.class; break;
			case 16: screen = ImageViewerActivity.class; break;
			case 17: screen = CShakeActivity.class; break;
			case 19: screen = OptionListActivity.class; break;
			// Types 10 and 11 and any other unlisted value have no screen.
			default: return null;
		}
		Intent intent = new Intent(ctx, screen);
		// Each screen receives the whole item under "ActionItem"; this works because ActionItem is
		// Serializable.
		intent.putExtra("ActionItem", item);
		if (item.type == 12)
		{
			// Module pages also read the source id and param under keys of their own.
			intent.putExtra("DynaID", item.sourceId);
			intent.putExtra("ActionParam", item.param);
		}
		return intent;
	}
}
