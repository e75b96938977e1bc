package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client904434.FileListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * List rows for a file browser. Position 0 is the link to the parent directory and later positions
 * are entries of the shown directory.
 */
public final class FileListAdapter extends BaseAdapter {
	private ArrayList paths;
	private int itemLayout;
	private LayoutInflater inflater;
	final FileListActivity activity;

	public FileListAdapter(FileListActivity paramFileListActivity, Context paramContext, ArrayList paramArrayList) {
		this.activity = paramFileListActivity;
		this.paths = paramArrayList;
		this.itemLayout = 2130903071;
		this.inflater = ((LayoutInflater) paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount() {
		return this.paths.size();
	}

	public final Object getItem(int paramInt) {
		return this.paths.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	/**
	 * Rows are recycled, so the background, listeners, icon and texts are set again each time. A
	 * null path leaves the row exactly as it was inflated or recycled.
	 */
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		View localView1;
		if (paramView == null) {
			localView1 = this.inflater.inflate(this.itemLayout, paramViewGroup, false);
		} else
			localView1 = paramView;
		String str = (String) this.paths.get(paramInt);
		if (str != null) {
			// Odd and even rows get different background colours.
			if (paramInt % 2 == 1)
				localView1.setBackgroundColor(localView1.getResources().getColor(2131230752));
			 else
				localView1.setBackgroundColor(localView1.getResources().getColor(2131230753));
			localView1.setOnTouchListener(new FileItemTouchListener(this,paramInt));
			TextView localTextView = (TextView) localView1.findViewById(2131296410);
			localTextView.setVisibility(View.VISIBLE);
			// position 0 is the entry for the parent directory
			if (paramInt > 0) {
				// The path is read from the activity's list, not from the one passed to the
				// constructor.
				File localFile = new File((String) activity.getFilePaths(this.activity).get(paramInt));
				if (localFile.isDirectory()) {
					((ImageView) localView1.findViewById(2131296420)).setImageDrawable(localView1.getResources().getDrawable(2130837615));
					localView1.findViewById(2131296423).setVisibility(View.GONE);
				} else {
					((ImageView) localView1.findViewById(2131296420)).setImageDrawable(localView1.getResources().getDrawable(2130837617));
					TextView localTextView2 = (TextView) localView1.findViewById(2131296423);
					Date localDate = new Date(localFile.lastModified());
					Calendar localCalendar = Calendar.getInstance();
					localCalendar.setTime(localDate);
					// The Calendar fields are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY and MINUTE.
					// MONTH starts at 0, hence the +1, so March shows as "03".
					@SuppressWarnings("boxing")
					String str2 = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", new Object[] { localCalendar.get(1), Integer.valueOf(1 + localCalendar.get(2)),
							localCalendar.get(5), localCalendar.get(11), localCalendar.get(12) });
					String str3 = "";
					// Sizes use integer division, so the value is rounded down. 1023 shows as
					// bytes, 1536 as "1KB" and 5000000 as "4MB".
					long l = localFile.length();
					if (l < 1024L)
						str3 = String.format("%d字节", new Object[] { Long.valueOf(l) });
					if (l >= 1024L && l < 1048576L)
						str3 = String.format("%dKB", new Object[] { Long.valueOf(l / 1024L) });
					if (l >= 1048576L)
						str3 = String.format("%dMB", new Object[] { Long.valueOf(l / 1024L / 1024L) });
					localTextView2.setText(str2 + "    " + str3);
					localTextView2.setVisibility(View.VISIBLE);
				}
				localTextView.setText(localFile.getName());
			} else {
				((ImageView) localView1.findViewById(2131296420)).setImageDrawable(localView1.getResources().getDrawable(2130837616));
				localTextView.setText(2131165306);
				localView1.findViewById(2131296423).setVisibility(View.GONE);
			}
			// Two minimum lines keep the row height the same whether or not the detail line is
			// shown.
			localTextView.setMinLines(2);
			localView1.findViewById(2131296421).setVisibility(View.GONE);
			// Each rebind makes a new listener, so the position it holds matches the current row.
			localView1.setOnClickListener(new FileItemClickListener(this, paramInt));
		}
		return localView1;
	}

}
