/*
 * Binds a list of FeedItem rows to the module_list_item7 layout. Each row shows an optional square
 * image and an HTML-rendered title, summary and date. getView inflates a row only when the
 * recycled view has no holder tag. Background, text colors and divider are styled once at that
 * point, while content, image size and listeners are set on every call. Colors come from the
 * shared ModulePageLayout through setBGColor and its colorSchema, and images load through that
 * layout's imageDownloader.
 */
package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client904434.ContentActivityGroup;
import cn.ralrotra.client904434.R;

import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.AppHelper;
import unnamed.DensityUtil;
import unnamed.FeedItem;
import unnamed.ModuleStyle;

class TxtImageCItemAdapter
  extends BaseAdapter
{
  /**
   * Shared owner of the color schema, the setBGColor helper, the image downloader and the gray
   * bitmap that every row uses.
   */
  final ModulePageLayout layout;
  Context context;
  private ArrayList<FeedItem> mData;
  private LayoutInflater mInflater;
  ModuleStyle moduleStyle;
  /**
   * Pixel size requested for both image dimensions: imageSize 1, 2 or 3 maps to 32, 48 or 64 dp,
   * and any other value leaves it 0.
   */
  private int imageWidth;
  
  TxtImageCItemAdapter(ModulePageLayout layout, Context context, ArrayList<FeedItem> mData, ModuleStyle moduleStyle)
  {
    this.layout = layout;
    this.mData = mData;
    this.context = context;
    this.mInflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.moduleStyle = moduleStyle;
    switch (moduleStyle.imageSize)
    {
    case 1: 
      this.imageWidth = DensityUtil.dip2px(context, 32.0F);
      break;
    case 2: 
      this.imageWidth = DensityUtil.dip2px(context, 48.0F);
      break;
    case 3: 
      this.imageWidth = DensityUtil.dip2px(context, 64.0F);
    }
  }
  
  public int getCount()
  {
    return this.mData.size();
  }
  
  public Object getItem(int position)
  {
    return this.mData.get(position);
  }
  
  public long getItemId(int position)
  {
    return position;
  }
  
  /**
   * Cached child views of one row, stored as the row's tag so recycled rows skip the findViewById
   * lookups; view is the divider, filled only when lineStyle is nonzero.
   */
  class ViewHolder
  {
    TextView adddate;
    ImageView imgview;
    TextView summary;
    TextView title;
    View view;
    
    ViewHolder() {}
  }
  
  public View getView(final int i, View view, ViewGroup parent)
  {
    final FeedItem item = this.mData.get(i);
    ViewHolder holder;
    int pcolor;
    // A recycled view without a holder tag is treated like no view at all, and a new row is
    // inflated.
    if ((view == null) || (view.getTag() == null))
    {
      view = this.mInflater.inflate(R.layout.module_list_item7, null);
      holder = new ViewHolder();
      holder.title = ((TextView)view.findViewById(R.id.mobject_title));
      holder.imgview = ((ImageView)view.findViewById(R.id.mobject_imageview));
      holder.adddate = ((TextView)view.findViewById(R.id.mobject_content3));
      holder.summary = ((TextView)view.findViewById(R.id.mobject_content2));
      // The color returned by setBGColor is reused below as the text color of the title, summary
      // and date.
      pcolor = this.layout.setBGColor(view, this.moduleStyle.bgStyle);
      // Styles 8 and 9 override that background with alternating colors by position parity; for
      // example, bgStyle 9 at position 4 gets altEvenRowColor.
      if (this.moduleStyle.bgStyle > 7) {
        if (this.moduleStyle.bgStyle == 8)
        {
          if (i % 2 == 0) {
            view.setBackgroundColor(this.layout.colorSchema.evenRowColor);
          } else {
            view.setBackgroundColor(this.layout.colorSchema.oddRowColor);
          }
        }
        else if (this.moduleStyle.bgStyle == 9) {
           if (i % 2 == 0) {
            view.setBackgroundColor(this.layout.colorSchema.altEvenRowColor);
          } else {
            view.setBackgroundColor(this.layout.colorSchema.altOddRowColor);
          }
        }
      }
      holder.title.setTextColor(pcolor);
      holder.summary.setTextColor(pcolor);
      holder.adddate.setTextColor(pcolor);
      // lineStyle 0 leaves the divider as inflated, 1 paints it primaryLineColor and any other
      // value secondaryLineColor.
      if (this.moduleStyle.lineStyle != 0)
      {
        holder.view = view.findViewById(R.id.listlineview);
        holder.view.setVisibility(View.VISIBLE);
        if (this.moduleStyle.lineStyle == 1) {
          holder.view.setBackgroundColor(this.layout.colorSchema.primaryLineColor);
        } else {
          holder.view.setBackgroundColor(this.layout.colorSchema.secondaryLineColor);
        }
      }
      view.setTag(holder);
    }
    else
    {
      holder = (ViewHolder)view.getTag();
    }
    view.findViewById(R.id.mobject_content).setVisibility(View.GONE);
    // imageUrl is compared without a null check, so it must be non-null here; an empty URL hides
    // the image view.
    if (!item.imageUrl.equals(""))
    {
      holder.imgview.setVisibility(View.VISIBLE);
      // The view is made square at the same dp size used for imageWidth; other imageSize values
      // keep the inflated size.
      switch (this.moduleStyle.imageSize)
      {
      case 1: 
        holder.imgview.getLayoutParams().width = DensityUtil.dip2px(this.context, 32.0F);
        holder.imgview.getLayoutParams().height = DensityUtil.dip2px(this.context, 32.0F);
        break;
      case 2: 
        holder.imgview.getLayoutParams().width = DensityUtil.dip2px(this.context, 48.0F);
        holder.imgview.getLayoutParams().height = DensityUtil.dip2px(this.context, 48.0F);
        break;
      case 3: 
        holder.imgview.getLayoutParams().width = DensityUtil.dip2px(this.context, 64.0F);
        holder.imgview.getLayoutParams().height = DensityUtil.dip2px(this.context, 64.0F);
      }
      // The URL is built from imageUrl with imageWidth as both requested dimensions, and
      // layout.graybmp is passed to the downloader along with the target view.
      this.layout.imageDownloader.display(this.context, AppHelper.getImageUrl(this.context, item.imageUrl, this.imageWidth, this.imageWidth), holder.imgview, this.layout.graybmp, 0, 0, null, 0);
    }
    else
    {
      holder.imgview.setVisibility(View.GONE);
    }
    holder.title.setVisibility(View.VISIBLE);
    holder.title.setText(Html.fromHtml(item.title));
    // Summary and date may be null or empty, in which case their views are hidden.
    if ((item.summary != null) && (!item.summary.equals("")))
    {
      holder.summary.setText(Html.fromHtml(item.summary));
      holder.summary.setVisibility(View.VISIBLE);
      holder.title.setMinLines(1);
    }
    else
    {
      // With no summary the title takes at least two lines; a row with a summary resets it.
      holder.title.setMinLines(2);
      holder.summary.setVisibility(View.GONE);
    }
    if ((item.addDate != null) && (!item.addDate.equals("")))
    {
      holder.adddate.setText(Html.fromHtml(item.addDate));
      holder.adddate.setVisibility(View.VISIBLE);
    }
    else
    {
      holder.adddate.setVisibility(View.GONE);
    }
    // Listeners are replaced on each bind so that they capture this row's current position and
    // item.
    view.setClickable(true);
    view.setOnTouchListener(new View.OnTouchListener()
    {
      public boolean onTouch(View v, MotionEvent event)
      {
        // DOWN paints the pressed color, MOVE keeps it, and any other action such as UP or CANCEL
        // restores the styled background.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          v.setBackgroundColor(v.getResources().getColor(R.color.PressColorDefault));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
          // The restore repeats row creation: a default color for nonzero styles, then setBGColor,
          // then the parity override for styles 8 and 9 using the current i.
          if (TxtImageCItemAdapter.this.moduleStyle.bgStyle != 0) {
            v.setBackgroundColor(v.getResources().getColor(R.color.LostColorDefault));
          }
          TxtImageCItemAdapter.this.layout.setBGColor(v, TxtImageCItemAdapter.this.moduleStyle.bgStyle);
          if (TxtImageCItemAdapter.this.moduleStyle.bgStyle > 7) {
            if (TxtImageCItemAdapter.this.moduleStyle.bgStyle == 8)
            {
              if (i % 2 == 0) {
                v.setBackgroundColor(TxtImageCItemAdapter.this.layout.colorSchema.evenRowColor);
              } else {
                v.setBackgroundColor(TxtImageCItemAdapter.this.layout.colorSchema.oddRowColor);
              }
            }
            else if (TxtImageCItemAdapter.this.moduleStyle.bgStyle == 9) {
              if (i % 2 == 0) {
                v.setBackgroundColor(TxtImageCItemAdapter.this.layout.colorSchema.altEvenRowColor);
              } else {
                v.setBackgroundColor(TxtImageCItemAdapter.this.layout.colorSchema.altOddRowColor);
              }
            }
          }
        }
        // Returning false leaves the event unconsumed, so the click listener still receives the
        // tap.
        return false;
      }
    });
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        ActionItem activeAction;
        if ((item.actions == null) || (item.actions.size() <= 0)) {
          return;
        }
         // The first action marked isDefault is used, falling back to the first action.
         activeAction = item.actions.get(0);
        for (int i = 0; i < item.actions.size(); i++) {
          if (item.actions.get(i).isDefault)
          {
            activeAction = item.actions.get(i);
            break;
          }
        }
        // With more than one action, the whole item goes to ContentActivityGroup under the extra
        // mitem; with exactly one, ActionHelper opens it directly.
        if (item.actions.size() > 1)
        {
          Intent intent = new Intent(TxtImageCItemAdapter.this.context, ContentActivityGroup.class);
          intent.putExtra("mitem", item);
          TxtImageCItemAdapter.this.context.startActivity(intent);
        }
        else if ((item.actions.size() == 1) && (activeAction != null))
        {
          ActionHelper.open(TxtImageCItemAdapter.this.context, activeAction);
        }
      }
    });
    return view;
  }
}
