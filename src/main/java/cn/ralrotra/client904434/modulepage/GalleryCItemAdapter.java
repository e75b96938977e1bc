/*
 * Turns a list of FeedItems into carousel cells for a gallery, each an image plus an optional
 * caption. The image size comes from the screen width, the module's column count and its layout
 * type's aspect ratio; it is fixed once in the constructor and applied to each newly inflated
 * cell. getView then picks each item's image source and caption and hands the image to the
 * ModulePageLayout's downloader. The gallery type decides whether captions can show at all, and
 * cells are recycled through a GalleryCItemViewHolder stored as the view tag.
 */
package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client904434.R;

import java.util.ArrayList;

import unnamed.AppHelper;
import unnamed.FeedItem;
import unnamed.ModuleStyle;

class GalleryCItemAdapter extends BaseAdapter {
		final ModulePageLayout modulePageLayout;
		private	LayoutInflater mInflater;
		private ArrayList<FeedItem> mData;
		private Context context;
		private ModuleStyle moduleStyle;
		private int imageWidth;
		private int imageHeight;
		public static final int GALLERYTYPE_NORMAL = 0;
		public static final int GALLERYTYPE_AUTO = 1;
		public static final int GALLERYTYPE_DOT = 2;
		public static final int GALLERYTYPE_NEW = 3;
		/**
		 * Defaults to GALLERYTYPE_NORMAL and is replaced by the constructor's type argument.
		 */
		private int galleryType = 0;
		
		GalleryCItemAdapter(ModulePageLayout modulePageLayout, Context context, ArrayList<FeedItem> data, int type, ModuleStyle moduleStyle) {
			super();
			this.modulePageLayout = modulePageLayout;
			mData = data;
			this.context = context;
			mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.moduleStyle = moduleStyle;
			// With 2 columns on a 1080 px screen each image is 540 px wide; zero or negative
			// columns fall back to the full screen width, which also avoids dividing by zero.
			if(moduleStyle.columns > 0)
				imageWidth = modulePageLayout.screenWidth/moduleStyle.columns;
			else
				imageWidth = modulePageLayout.screenWidth;
			// image height follows the width by the layout type's aspect ratio
			switch(moduleStyle.layoutType)
			{
			case 0:
			// Integer math truncates: 540*1000/1618 gives 333.
			case 5: imageHeight = imageWidth*1000/1618;break;//golden ratio
			case 1: imageHeight = imageWidth;break;//1:1
			case 2: imageHeight = imageWidth*3/4;break;//4:3
			case 3: imageHeight = imageWidth/2;break;//2:1
			case 4: imageHeight = imageWidth*9/16;break;//16:9
			case 6: imageHeight = imageWidth/6;break;//6:1
			case 7: imageHeight = imageWidth/3;break;//3:1
			// Any other layout type uses 4:3, so a 540 px width gives 405.
			default:imageHeight = imageWidth*3/4;break;
			}
			
			this.galleryType = type;
		}
		
		@Override
		public int getCount() {
			return mData.size();
		}

		//get data item content
		@Override
		public Object getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so an id follows the position, not the item, when
			// the data changes.
			return position;
		}

		public int getImageWidth() {
			return imageWidth;
		}

		public int getImageHeight() {
			return imageHeight;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GalleryCItemViewHolder holder;
            FeedItem item = mData.get(position);

            // Size and caption visibility are set only when a cell is first inflated; a recycled
            // cell keeps them, which holds because size and gallery type never change for this
            // adapter.
            if (convertView == null) {

                holder=new GalleryCItemViewHolder(this); 
                convertView = mInflater.inflate(R.layout.modulelayout_carousel, null);
                holder.image = (ImageView)convertView.findViewById(R.id.CarouselsImage1);
                holder.image.getLayoutParams().width = imageWidth;
                holder.image.getLayoutParams().height = imageHeight;
                holder.text = (TextView)convertView.findViewById(R.id.CarouselsItemText);
                // Dot galleries always hide the caption; the other three types follow
                // moduleStyle.hideText, and only a shown caption is given the image width.
                switch (this.galleryType) {
                case GALLERYTYPE_NORMAL:
                case GALLERYTYPE_AUTO:
                case GALLERYTYPE_NEW:
                	if(!moduleStyle.hideText){
                		holder.text.setVisibility(View.VISIBLE);
                		holder.text.getLayoutParams().width = imageWidth;
                	}
                	else
                        holder.text.setVisibility(View.GONE);
                    break;
                case GALLERYTYPE_DOT:
                    holder.text.setVisibility(View.GONE);
                    break;
				}
                convertView.setTag(holder);

            } else { 

                // A recycled cell reuses the holder stored in its tag, skipping the view lookups.
                holder = (GalleryCItemViewHolder)convertView.getTag();
                
            } 
            // For a type-2 link that has a linked item and no own imageUrl, the linked item's
            // cover url is used, or its title when it has no cover; an empty cover url leaves the
            // source empty. Every other item uses its own imageUrl.
            String itempic = "";
            if(item.link.type == 2 && item.link.item != null && item.imageUrl.equals(""))
            {
            	if(item.link.item.cover != null)
            	{
            		if(!item.link.item.cover.url.equals(""))
            			itempic = item.link.item.cover.url;
            	}else if(!item.link.item.title.equals(""))
            		itempic = item.link.item.title;
            }
            else
            {
            	itempic = item.imageUrl;
            }
            // With an empty source no download starts and the ImageView is left as it is;
            // otherwise AppHelper builds the URL from the source and the cell's width and height.
            if(!itempic.equals(""))
            {
            	//显示图片的配置
            	modulePageLayout.imageDownloader.display(context, AppHelper.getImageUrl(context, itempic,imageWidth,imageHeight), holder.image, modulePageLayout.graybmp, 0, 0, null, 0);
            }	
            // Captions are refreshed for the galleries that show them: normal, auto and new.
            if((this.galleryType <= GALLERYTYPE_AUTO || this.galleryType == GALLERYTYPE_NEW) && !moduleStyle.hideText) {
                // An empty name hides the caption, so a recycled cell does not keep the previous
                // item's text.
                if(!item.name.equals(""))
                {
                	holder.text.setVisibility(View.VISIBLE);
                    holder.text.setText(Html.fromHtml(item.name));
                }
                else
                	holder.text.setVisibility(View.GONE);
            }
            return convertView;
		}
	}
