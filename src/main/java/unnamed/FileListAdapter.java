/*
 * Draws each entry of a path list as a file-browser row. getView reuses a recycled row when given
 * one, colours rows alternately by position and draws row 0 as the parent-folder entry. For later
 * rows it reads the file at that position from the activity's path list, shows a folder or
 * document icon, and adds a date-and-size line for files. Each call attaches new touch and click
 * listeners that carry the row's position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client904434.FileListActivity;
import cn.ralrotra.client904434.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter {
	private ArrayList<String> paths;
	private int itemLayout;
	private LayoutInflater inflater;
	final FileListActivity activity;

	public FileListAdapter(FileListActivity activity, Context context, ArrayList<String> paths) {
		this.activity = activity;
		this.paths = paths;
		this.itemLayout = R.layout.filelist_item;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return this.paths.size();
	}

	public final Object getItem(int position) {
		return this.paths.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view;
		if (convertView == null) {
			view = this.inflater.inflate(this.itemLayout, parent, false);
		} else
			view = convertView;
		String path = this.paths.get(position);
		// A null path returns the row as inflated or recycled, without setting its contents or
		// listeners.
		if (path != null) {
			// Odd and even positions get different colour resources, so the colour alternates row
			// by row.
			if (position % 2 == 1)
				view.setBackgroundColor(view.getResources().getColor(R.color.file_row_even));
			else
				view.setBackgroundColor(view.getResources().getColor(R.color.file_row_odd));
			view.setOnTouchListener(new FileItemTouchListener(this,position));
			TextView nameView = (TextView) view.findViewById(R.id.ItemText);
			nameView.setVisibility(View.VISIBLE);
			// position 0 is the entry for the parent directory
			if (position > 0) {
				File file = new File((String) activity.getFilePaths(this.activity).get(position));
				if (file.isDirectory()) {
					((ImageView) view.findViewById(R.id.ItemImage)).setImageDrawable(view.getResources().getDrawable(R.drawable.file_folder));
					view.findViewById(R.id.file_info).setVisibility(View.GONE);
				} else {
					((ImageView) view.findViewById(R.id.ItemImage)).setImageDrawable(view.getResources().getDrawable(R.drawable.file_document));
					TextView infoView = (TextView) view.findViewById(R.id.file_info);
					Date date = new Date(file.lastModified());
					// Calendar months count from zero, hence the +1 below. The pattern prints
					// year, month, day, hour and minute as yyyy-MM-dd HH:mm.
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date);
					@SuppressWarnings("boxing")
					String dateText = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
							calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
					String sizeText = "";
					long l = file.length();
					// Sizes use integer division and so round down. For example, 1023 bytes shows
					// in bytes and 2047 bytes shows as 1KB. 3,000,000 bytes shows as 2MB:
					// 3,000,000 / 1024 = 2929, and 2929 / 1024 = 2.
					if (l < 1024L)
						sizeText = String.format("%d字节", l);
					if (l >= 1024L && l < 1048576L)
						sizeText = String.format("%dKB", l / 1024L);
					if (l >= 1048576L)
						sizeText = String.format("%dMB", l / 1024L / 1024L);
					infoView.setText(dateText + "    " + sizeText);
					infoView.setVisibility(View.VISIBLE);
				}
				nameView.setText(file.getName());
			} else {
				((ImageView) view.findViewById(R.id.ItemImage)).setImageDrawable(view.getResources().getDrawable(R.drawable.file_parent));
				nameView.setText(R.string.file_parent_folder);
				view.findViewById(R.id.file_info).setVisibility(View.GONE);
			}
			// Every drawn row gets at least two lines of name text and has its file_check view
			// hidden.
			nameView.setMinLines(2);
			view.findViewById(R.id.file_check).setVisibility(View.GONE);
			view.setOnClickListener(new FileItemClickListener(this, position));
		}
		return view;
	}

}
