/*
 * List adapter for the payment list screen. It uses the activity's payList object itself, so items
 * added to that list show up once the adapter is notified. Each row shows one PayItem's icon and
 * title and gets a PayItemClickListener that carries the row position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client904434.PaylistActivity;
import cn.ralrotra.client904434.R;

import java.util.ArrayList;

public final class PayAdapter extends BaseAdapter {
	ArrayList items;
	Context context;
	private LayoutInflater inflater;
    final PaylistActivity activity;
    
    public PayAdapter(PaylistActivity paylistActivity, Context context) {
        this.activity = paylistActivity;
        // This is the same list object as paylistActivity.payList; if the activity later assigns a
        // new list to payList, this adapter does not see it.
        this.items = paylistActivity.payList;
        this.context = context;
        this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
        return this.items.get(position);
	}

	@Override
    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View listitem = this.inflater.inflate(R.layout.paylistitem, (ViewGroup)null);
        ImageView icon = (ImageView) listitem.findViewById(R.id.payicon);
        TextView text = (TextView) listitem.findViewById(R.id.paytext);
        // The drawable is looked up by name, so iconIndex 3 gives "paylogo_3"; getIdentifier
        // returns 0 when no drawable has that name.
        icon.setImageResource(activity.getResources().getIdentifier("paylogo_"+((PayItem) items.get(position)).iconIndex, "drawable", activity.getPackageName()));
        text.setText(((PayItem)this.items.get(position)).title);
        listitem.setOnClickListener(new PayItemClickListener(this, position));
        return listitem;
    }

}
