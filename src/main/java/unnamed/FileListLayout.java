package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client904434.ContentActivityGroup;
import cn.ralrotra.client904434.FileListActivity;

import java.io.File;

/**
 * Content view of the file browser. It always starts by listing "/".
 */
public final class FileListLayout extends RelativeLayout {
	final FileListActivity activity;

	public FileListLayout(FileListActivity paramFileListActivity, Context paramContext) {
		super(paramContext);
		this.activity = paramFileListActivity;
		inflate(paramContext, 2130903048, this);
		// Inner mode must be set before it is read below.
		paramFileListActivity.setInnerMode(paramFileListActivity,paramFileListActivity.getIntent().getBooleanExtra("InnerMode", false));
		// The list must be found before touch listeners are attached to it.
		this.activity.listView = ((ListView) findViewById(2131296292));
		// In inner mode the list closes the shared menu bar of ContentActivityGroup, and no own
		// title bar is set up.
		if (paramFileListActivity.isInnerMode(this.activity)) {
			this.activity.listView.setOnTouchListener(new ContentGroupTouchListener(this, paramFileListActivity));
			ContentActivityGroup.menuBar.setlistAdapter(this.activity, null);
		} else {
			// initView runs first, because the left layout, title bar and buttons used below
			// depend on it.
			this.activity.initView();
			this.activity.leftLayout.setVisibility(View.VISIBLE);
			this.activity.titlebar.setVisibility(View.VISIBLE);

			this.activity.btn_left.setImageDrawable(getResources().getDrawable(2130837558));
			this.activity.btn_left.setOnClickListener(new BackClickListener7(this, paramFileListActivity));

			this.activity.btn_menu.setOnClickListener(new MenuClickListener8(this, paramFileListActivity));

			this.activity.titlebar.setOnTouchListener(new TitleBarTouchListener3(this,paramFileListActivity));

			this.activity.listView.setOnTouchListener(new MenuBarTouchListener(this, paramFileListActivity));
		}
		// Runs in both modes.
		this.activity.menuBar.setlistAdapter(this.activity, null);
		paramFileListActivity.showDirectory(this.activity,"/", new File("/").listFiles());
	}
}
