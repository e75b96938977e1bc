/*
 * Parses one module item, with its link and weibo parts, into classes all declared Serializable.
 * Strings default to "", and link, weibo, weibo.status, retweetedStatus and attachment are always
 * constructed, so callers test field values instead of null; only link.item and the link item's
 * cover may be null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One item of a module (gallery, list, weibo wall ...). */
public class FeedItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String title;
	public String name;
	public String summary;
	public String addDate;
	public String imageUrl;
	public ArrayList<ActionItem> actions;
	public Link link;
	public Weibo weibo;

	/**
	 * Expects a non-null object: o.optJSONArray is called directly, so null throws
	 * NullPointerException; list() only passes non-null entries.
	 */
	public FeedItem(JSONObject o)
	{
		title = AppHelper.str(o, "title");
		name = AppHelper.str(o, "name");
		summary = AppHelper.str(o, "summary");
		addDate = AppHelper.str(o, "addDate");
		imageUrl = AppHelper.str(o, "imageUrl");
		actions = ActionItem.list(o.optJSONArray("actions"));
		// link and weibo are built even when their keys are missing; Link then keeps type 0 and
		// item null.
		link = new Link(o.optJSONObject("link"));
		weibo = new Weibo(o.optJSONObject("weibo"));
	}

	public static ArrayList<FeedItem> list(JSONArray a)
	{
		ArrayList<FeedItem> l = new ArrayList<FeedItem>();
		for (int i = 0; a != null && i < a.length(); i++)
			if (a.optJSONObject(i) != null) l.add(new FeedItem(a.optJSONObject(i)));
		return l;
	}

	/** {type, item}: type 2 = linked content; item may be null. */
	public static final class Link implements Serializable
	{
		private static final long serialVersionUID = 1L;
		public int type;
		public LinkItem item;

		Link(JSONObject o)
		{
			// An absent link returns early, leaving type 0, which is not the linked-content type
			// 2, and item null.
			if (o == null) return;
			type = o.optInt("type");
			item = o.optJSONObject("item") == null ? null : new LinkItem(o.optJSONObject("item"));
		}
	}

	/** {title, cover}: cover may be null. */
	public static final class LinkItem implements Serializable
	{
		private static final long serialVersionUID = 1L;
		public String title;
		public Cover cover;

		LinkItem(JSONObject o)
		{
			title = AppHelper.str(o, "title");
			// cover stays null when the key is missing or JSON null, so readers must check it
			// before using url.
			cover = o.optJSONObject("cover") == null ? null : new Cover(o.optJSONObject("cover"));
		}
	}

	public static final class Cover implements Serializable
	{
		private static final long serialVersionUID = 1L;
		public String url;

		Cover(JSONObject o)
		{
			url = AppHelper.str(o, "url");
		}
	}

	/** {status, attachment} of a weibo row. */
	public static final class Weibo implements Serializable
	{
		private static final long serialVersionUID = 1L;
		public Status status;
		public Attachment attachment;

		Weibo(JSONObject o)
		{
			// An empty object makes a missing weibo produce an empty status and an empty
			// attachment rather than nulls.
			if (o == null) o = new JSONObject();
			status = new Status(o.optJSONObject("status"));
			attachment = new Attachment(o.optJSONObject("attachment"));
		}
	}

	public static final class Status implements Serializable
	{
		private static final long serialVersionUID = 1L;
		public String name;
		public String avatar;
		public String content;
		public String createTime;
		public String commentNumber;
		public String forwardNumber;
		public String pictureSourceId;
		public Retweet retweetedStatus;

		Status(JSONObject o)
		{
			if (o == null) o = new JSONObject();
			name = AppHelper.str(o, "name");
			avatar = AppHelper.str(o, "avatar");
			content = AppHelper.str(o, "content");
			createTime = AppHelper.str(o, "createTime");
			commentNumber = AppHelper.str(o, "commentNumber");
			forwardNumber = AppHelper.str(o, "forwardNumber");
			pictureSourceId = AppHelper.str(o, "pictureSourceId");
			// retweetedStatus is always constructed, even without a quoted weibo, so its presence
			// is judged from its fields.
			retweetedStatus = new Retweet(o.optJSONObject("retweetedStatus"));
		}
	}

	/** The quoted weibo; name "" = none. */
	public static final class Retweet implements Serializable
	{
		private static final long serialVersionUID = 1L;
		public String name;
		public String content;
		public String imageSourceId;

		Retweet(JSONObject o)
		{
			if (o == null) o = new JSONObject();
			name = AppHelper.str(o, "name");
			content = AppHelper.str(o, "content");
			imageSourceId = AppHelper.str(o, "imageSourceId");
		}
	}

	public static final class Attachment implements Serializable
	{
		private static final long serialVersionUID = 1L;
		public String sourceId;

		Attachment(JSONObject o)
		{
			// A null object gives "" here, as AppHelper.str would also give, so a missing
			// attachment reads like one with no sourceId.
			sourceId = o == null ? "" : AppHelper.str(o, "sourceId");
		}
	}
}
