/*
 * Adapts a list of action items to menu-style rows with an icon and label, reusing a recycled row
 * only when its tag is an ItemViewHolder. Type 100 renders an error row that returns to the main
 * activity, type 102 a network failure row that reloads the list, and every other type a normal
 * row whose click opens that action. Icons come from a bundled drawable looked up by image key,
 * group and title, falling back to downloading the item's image URL.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client904434.CListFullActivity;
import cn.ralrotra.client904434.R;

import java.util.ArrayList;

public final class ListFullAdapter extends BaseAdapter {
	Context	context;
	private ArrayList<ActionItem> items;
	private LayoutInflater inflater;
	final CListFullActivity activity;

	public ListFullAdapter(CListFullActivity activity, Context context, ArrayList<ActionItem> items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionItem action = items.get(position);
		View v;
		ItemViewHolder holder;
		Drawable drawable;
		
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ItemViewHolder)) {
			holder = new ItemViewHolder(this);
			v = inflater.inflate(R.layout.cell_left_menu_item, null);
			holder.icon = (ImageView) v.findViewById(R.id.imageView);
			holder.label = (TextView) v.findViewById(R.id.textView);
			v.setTag(holder);
		} else {
			v = convertView;
			holder = (ItemViewHolder) v.getTag();
		}
		
		switch (action.type) {
		case 100: // Error
			holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.triangle));
			holder.label.setText(activity.getResources().getString(R.string.ListFull_Error));
			v.setOnClickListener(new OpenMainClickListener(this));
			break;
		case 102: // Network Fail
			holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.failed));
			holder.label.setText(activity.getResources().getString(R.string.ListFull_NetworkFail));
			v.setOnClickListener(new RetryClickListener(this));
			break;
		default:
			drawable = null;
			// Any failure in the lookup or in getDrawable leaves drawable null, which sends the
			// row to the URL fallback.
			try {
				drawable = activity.getResources().getDrawable(
						AppHelper.getImageResId(context, action.imageKey, action.imageGroup, action.title));
			} catch (Exception e) {
				// Cannot load Drawable
			}
	
			if (drawable != null) {
				holder.icon.setBackgroundDrawable(drawable);
			} else {
				if (!action.imageUrl.equals("")) {
					// The URL is rewritten in the item itself, so 32x32 becomes 64x64 once and
					// later binds find nothing left to replace.
					action.imageUrl = action.imageUrl.replace("32x32", "64x64");
					activity.imageDownload.display(context, action.imageUrl, holder.icon, null, 0, 0, null, 0);
				}
			}
			
			if (!action.title.equals(""))
				holder.label.setText(action.title);
			
			// A new listener per bind ties the row to the action now at this position.
			v.setOnClickListener(new ListItemClickListener(this, action));
			break;
		}
		
		return v;
	}

}
