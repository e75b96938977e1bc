/*
 * Builds the list screen inside a list activity: inflates the cell layout into itself, reads the
 * inner-mode flag, resets the alarm state and stores the list view on the activity. It then
 * attaches listeners that act on the activity's fields, reads the action item from the intent,
 * prepares the list and starts a loader thread.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client904434.CListFullActivity;
import cn.ralrotra.client904434.CheckAlarmReceiver;
import cn.ralrotra.client904434.R;

public final class CListFullLayout extends RelativeLayout {
	final CListFullActivity activity;
	
	public CListFullLayout(CListFullActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.cell_list_full, this);
		
		// Read before the branch below, which chooses inner-mode wiring or the activity's own
		// title bar from this flag.
		activity.innerMode = activity.getIntent().getBooleanExtra("InnerMode", false);
		CheckAlarmReceiver.alarmState=0;
		
		activity.listView = (ListView) findViewById(R.id.listView);
		activity.listView.setDividerHeight(1);
		if (activity.innerMode) {
			// Touching the list hides the content group's menu bar
			activity.listView.setOnTouchListener(new InnerModeTouchListener(this, activity));
		} else {
			// Init Title Bar
			activity.initView();
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);
			activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.back_btn));
			activity.btn_left.setOnClickListener(new BackClickListener(this, activity));
			activity.btn_menu.setOnClickListener(new MenuClickListener(this, activity));
			activity.titlebar.setOnTouchListener(new TitleBarTouchListener(this, activity));

			// Touching the list hides the menu bar
			activity.listView.setOnTouchListener(new ListTouchListener(this, activity));	
		}
		// Load the next page when scrolled to the end
		activity.listView.setOnScrollListener(new LoadMoreScrollListener(this, activity));

		// Load list content
		activity.actionItem = (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
		CListFullActivity.prepareList(activity);
		// Loading runs on a new thread, after prepareList has set up the activity for it.
		new Thread(CListFullActivity.createLoader(activity)).start();
	}
}
