package cn.ralrotra.client904434;

import android.os.Bundle;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FileListAdapter;
import unnamed.FileListLayout;

/**
 * File picker: row 0 goes up, other rows are the shown folder's entries; a chosen file is returned
 * as the "FilePath" extra with RESULT_OK.
 */
public class FileListActivity extends BaseActivity {
	public ListView listView;
	private boolean innerMode;
	private ArrayList<String> filePaths = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		mainview.removeAllViews();
		mainview.addView(new FileListLayout(this, this));
	}

	public static void setInnerMode(FileListActivity a, boolean innerMode) {
		a.innerMode = innerMode;
	}

	public static boolean isInnerMode(FileListActivity a) {
		return a.innerMode;
	}

	/** Index 0 holds dir itself, the rest the entries sorted by name; files is null when dir cannot be read. */
	public static void showDirectory(FileListActivity a, String dir, File[] files) {
		// A new list each call, so an adapter built earlier keeps the old entries.
		a.filePaths = new ArrayList<String>();
		// Row 0 is the folder itself; the list treats it as the way up.
		a.filePaths.add(dir);
		if (files != null) {
			// File order is by pathname, so folders and files are mixed together.
			Arrays.sort(files);
			for (File f : files)
				a.filePaths.add(f.getAbsolutePath());
		}
		// Inside a group, the group's bar shows the title, so the folder path is only shown here.
		if (!a.innerMode)
			a.titleText.setText(dir);
		a.listView.setAdapter(new FileListAdapter(a, a, a.filePaths));
	}

	public static ArrayList getFilePaths(FileListActivity a) {
		return a.filePaths;
	}
}
