/*
 * Feeds the column grid. Each list entry is an ActionItem shown as an icon and a title, except the
 * last position, which always shows a fixed "more" cell. getView reuses a row's ViewHolder when
 * one is present, picks an icon size from the screen density and loads the icon through the
 * activity's image loader. It then attaches a new click listener to each row.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.main;

import java.util.ArrayList;

// 显示专栏
//专栏事件

public final class ColumnAdapter extends BaseAdapter {

    /** 显示信息. */
    private ArrayList items;
    /**
     * Fetched once from the context's inflater service and reused for every new row.
     */
    private LayoutInflater inflater;
    Context context;
    final main activity;
    public ColumnAdapter(main activity, Context context, ArrayList items) {
    	this.activity = activity;
        this.context = context;
        this.items = items;
         inflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }
    public View getView(int position, View convertView, ViewGroup parent) {
    	
    	// The cast runs for every position, including the last, so every entry must be an
    	// ActionItem even though the last one's fields are never read.
    	ActionItem item = (ActionItem)items.get(position);
    	
    	ViewHolder holder;
        
    	// A recycled view is reused only when its tag is a ViewHolder; otherwise a fresh
    	// column_item row is inflated and tagged.
    	if( convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHolder) )
            {
                holder = new ViewHolder(this);                
                convertView = inflater.inflate(R.layout.column_item, null);                
                holder.icon = (ImageView)convertView.findViewById(R.id.item_image);                
                holder.title = (TextView)convertView.findViewById(R.id.item_text);                
                convertView.setTag(holder);
            }else 
            	holder = (ViewHolder)convertView.getTag();
        
        // The last position becomes the "more" cell: with three items, positions 0 and 1 show
        // columns and position 2 shows the more icon.
        if(position != items.size() - 1) {
    	DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);        
		String iconUrl;        
		// The "32x32" token in the icon URL is swapped for a density-matched size: 0.75 gives
		// 48x48, 1 gives 64x64, 1.5 gives 96x96, 2 gives 128x128, and any other density gives
		// 64x64.
		if (metrics.density == 0.75) iconUrl = item.iconUrl.replace("32x32", "48x48");
		else if(metrics.density == 1) iconUrl= item.iconUrl.replace("32x32", "64x64");			
		else if(metrics.density == 1.5) iconUrl= item.iconUrl.replace("32x32", "96x96");			
		else if(metrics.density == 2) iconUrl= item.iconUrl.replace("32x32", "128x128");
		else iconUrl = item.iconUrl.replace("32x32", "64x64");				
        activity.imageLoader.display(context, AppHelper.getImageUrl(context, iconUrl, 0,0), holder.icon, null, 0, 0, null, 0);
        holder.title.setText(item.title);
        // A new listener is set on each bind because a recycled view would otherwise keep the item
        // from its earlier position.
        convertView.setOnClickListener(new ContentClickListener(this, item));
        } else {
           holder.icon.setImageResource(R.drawable.icon_more);
            holder.title.setText((activity.getResources().getString(R.string.more)));
            
            
            convertView.setOnClickListener(new MoreClickListener(this));
        }
        
        return convertView;
    }
    
    }
