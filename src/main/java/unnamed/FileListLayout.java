/*
 * Builds the file browser's root view and wires it to the activity. It reads the InnerMode intent
 * extra and stores the list view on the activity. In inner mode, list touches are tied to the
 * shared ContentActivityGroup menu bar; otherwise the activity's own title bar and its back and
 * menu buttons are set up. Both modes end by showing the listing of "/".
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client904434.ContentActivityGroup;
import cn.ralrotra.client904434.FileListActivity;
import cn.ralrotra.client904434.R;

import java.io.File;

public final class FileListLayout extends RelativeLayout {
	final FileListActivity activity;

	public FileListLayout(FileListActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.filelist, this);
		// The mode must be stored before isInnerMode is read below. The extra defaults to false
		// when absent.
		activity.setInnerMode(activity,activity.getIntent().getBooleanExtra("InnerMode", false));
		this.activity.listView = (ListView) findViewById(R.id.filelist_view);
		if (activity.isInnerMode(this.activity)) {
			this.activity.listView.setOnTouchListener(new ContentGroupTouchListener(this, activity));
			ContentActivityGroup.menuBar.setlistAdapter(this.activity, null);
		} else {
			this.activity.initView();
			this.activity.leftLayout.setVisibility(View.VISIBLE);
			this.activity.titlebar.setVisibility(View.VISIBLE);

			this.activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.back));
			this.activity.btn_left.setOnClickListener(new FileListBackClickListener(this, activity));

			this.activity.btn_menu.setOnClickListener(new FileListMenuClickListener(this, activity));

			this.activity.titlebar.setOnTouchListener(new FileListTitleTouchListener(this,activity));

			this.activity.listView.setOnTouchListener(new MenuBarTouchListener(this, activity));
		}
		this.activity.menuBar.setlistAdapter(this.activity, null);
		activity.showDirectory(this.activity,"/", new File("/").listFiles());
	}
}
