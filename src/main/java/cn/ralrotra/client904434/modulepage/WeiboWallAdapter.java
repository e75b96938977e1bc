/*
 * Feeds a list view from a feed-item list and recycles row views through a holder kept in each
 * row's tag. getView styles the row through ModulePageLayout and the module style, fills in
 * author, text and counts, then sets the visibility of the picture and the quoted post. Each call
 * attaches new touch and click listeners, so a recycled row reacts to its current position and
 * item. Images load through the layout's image downloader, with its gray bitmap as the
 * placeholder.
 */
package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client904434.R;

import unnamed.AppConfig;
import unnamed.AppHelper;
import unnamed.DensityUtil;
import unnamed.FeedItem;
import unnamed.ModuleStyle;

/**
 * Rows of the weibo wall: author, text, picture, an optional quoted weibo and the counts. A tap on
 * a picture opens it large, a tap elsewhere runs the item's action.
 */
class WeiboWallAdapter
	extends BaseAdapter
{
	final ModulePageLayout layout;
	Context context;
	ModuleStyle moduleStyle;
	/**
	 * Holds the caller's list by reference, so the count and rows follow whatever the owner puts
	 * in it; after changes the owner must call notifyDataSetChanged.
	 */
	private ArrayList<FeedItem> mData;
	private LayoutInflater mInflater;

	WeiboWallAdapter(ModulePageLayout layout, Context context, ArrayList<FeedItem> mData, ModuleStyle moduleStyle)
	{
		this.layout = layout;
		this.context = context;
		this.mData = mData;
		this.moduleStyle = moduleStyle;
		this.mInflater = LayoutInflater.from(context);
	}

	public int getCount()
	{
		return mData.size();
	}

	public Object getItem(int position)
	{
		return mData.get(position);
	}

	public long getItemId(int position)
	{
		// The position doubles as the id, so ids match items only while the list order stays
		// fixed.
		return position;
	}

	public View getView(int position, View view, ViewGroup parent)
	{
		FeedItem item = mData.get(position);
		weiboViewHolder holder;
		// Inflates the row and looks up its views only once. A recycled row reuses the holder from
		// its tag, so every field below is set on each call; otherwise values from an earlier item
		// would still show.
		if (view == null)
		{
			view = mInflater.inflate(R.layout.modulelayout_weibo_item, parent, false);
			holder = new weiboViewHolder();
			holder.Avatar = (ImageView)view.findViewById(R.id.weibo_avatar);
			holder.Name = (TextView)view.findViewById(R.id.weibo_name);
			holder.CreateTime = (TextView)view.findViewById(R.id.weibo_time);
			holder.Content = (TextView)view.findViewById(R.id.weibo_content);
			holder.Picture = (ImageView)view.findViewById(R.id.weibo_picture);
			holder.reTweetlayout = (RelativeLayout)view.findViewById(R.id.weibo_retweet);
			holder.reTweetName = (TextView)view.findViewById(R.id.weibo_retweet_name);
			holder.reTweetContent = (TextView)view.findViewById(R.id.weibo_retweet_content);
			holder.reTweetPicture = (ImageView)view.findViewById(R.id.weibo_retweet_picture);
			holder.ForwardNumber = (TextView)view.findViewById(R.id.weibo_forward);
			holder.CommentNumber = (TextView)view.findViewById(R.id.weibo_comment);
			view.setTag(holder);
		}
		else
		{
			holder = (weiboViewHolder)view.getTag();
		}
		// setBGColor styles the row and returns the text colour. Styles 8 and 9 then override the
		// background by row parity; for example, position 3 takes the odd-row colour.
		int textColor = layout.setBGColor(view, moduleStyle.bgStyle);
		if (moduleStyle.bgStyle == 8)
			view.setBackgroundColor(position % 2 == 0 ? layout.colorSchema.evenRowColor : layout.colorSchema.oddRowColor);
		else if (moduleStyle.bgStyle == 9)
			view.setBackgroundColor(position % 2 == 0 ? layout.colorSchema.altEvenRowColor : layout.colorSchema.altOddRowColor);
		holder.Name.setTextColor(textColor);
		holder.Content.setTextColor(textColor);

		FeedItem.Status status = item.weibo.status;
		int avatarSize = DensityUtil.dip2px(context, 40.0F);
		// An empty avatar shows the gray bitmap at once; otherwise a square 40 dp image, converted
		// to pixels for this screen, is requested from AppHelper's URL.
		if (status.avatar.equals(""))
			holder.Avatar.setImageBitmap(layout.graybmp);
		else
			layout.imageDownloader.display(context, AppHelper.getImageUrl(context, status.avatar, avatarSize, avatarSize), holder.Avatar, layout.graybmp, 0, 0, null, 0);
		holder.Name.setText(Html.fromHtml(status.name));
		holder.CreateTime.setText(status.createTime);
		holder.Content.setText(Html.fromHtml(status.content));
		// An empty count is shown as 0 in the formatted string.
		holder.ForwardNumber.setText(context.getString(R.string.weibo_forward, status.forwardNumber.equals("") ? "0" : status.forwardNumber));
		holder.CommentNumber.setText(context.getString(R.string.weibo_comment, status.commentNumber.equals("") ? "0" : status.commentNumber));
		// The own picture, else the attachment, takes the picture slot.
		if (!status.pictureSourceId.equals(""))
			showPicture(holder.Picture, status.pictureSourceId, new WeiboPictureClickListener(this, item));
		else if (!item.weibo.attachment.sourceId.equals(""))
			showPicture(holder.Picture, item.weibo.attachment.sourceId, new WeiboAttachmentClickListener(this, item));
		else
			holder.Picture.setVisibility(View.GONE);

		FeedItem.Retweet retweet = status.retweetedStatus;
		// A quoted post with an empty name counts as absent, and its whole block is hidden.
		if (retweet.name.equals(""))
		{
			holder.reTweetlayout.setVisibility(View.GONE);
		}
		else
		{
			// Made visible explicitly because a recycled row may have hidden this block.
			holder.reTweetlayout.setVisibility(View.VISIBLE);
			holder.reTweetName.setText(Html.fromHtml("@" + retweet.name));
			holder.reTweetContent.setText(Html.fromHtml(retweet.content));
			if (retweet.imageSourceId.equals(""))
				holder.reTweetPicture.setVisibility(View.GONE);
			else
				showPicture(holder.reTweetPicture, retweet.imageSourceId, new WeiboRetweetPictureClickListener(this, item));
		}
		view.setClickable(true);
		view.setOnTouchListener(new WeiboWallTouchListener(this, position));
		view.setOnClickListener(new WeiboWallItemClickListener(this, item));
		return view;
	}

	/** Shows the picture of a source id, the same image ImageViewDialogActivity opens large. */
	private void showPicture(ImageView image, String sourceId, View.OnClickListener click)
	{
		// Made visible again because a recycled row may have hidden the slot. The image comes from
		// the server's Image.aspx handler, keyed by source id, with the gray bitmap as
		// placeholder.
		image.setVisibility(View.VISIBLE);
		layout.imageDownloader.display(context, AppConfig.getServerUrl(context, "") + "/utility/Image.aspx?SourceID=" + sourceId, image, layout.graybmp, 0, 0, null, 0);
		image.setOnClickListener(click);
	}
}
