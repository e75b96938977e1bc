/*
 * Builds the action screen by inflating its layout into itself and wiring it to the owning
 * activity, then shows a loading spinner and starts the activity's load task on a new thread. The
 * "InnerMode" intent extra picks the wiring: in inner mode, touching the content only hides the
 * menu bar; otherwise the title bar and back and menu buttons are shown and given listeners. The
 * constructor fills the activity's fields, such as actionLayout and progressDialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client904434.ActionActivity;
import cn.ralrotra.client904434.R;

public final class ActionActivityLayout extends RelativeLayout {

	final ActionActivity activity;
	
	public ActionActivityLayout(ActionActivity activity, Context ctx) {
		super(ctx);
		
		// Inflating into this view first lets findViewById below find the action layout.
		LayoutInflater.from(ctx).inflate(R.layout.action, this);
		
		this.activity = activity;
		
		// When the intent lacks the extra, the flag falls back to false and the full title-bar
		// branch runs.
		ActionActivity.setInnerMode(activity, activity.getIntent().getBooleanExtra("InnerMode", false));

		activity.actionLayout = (LinearLayout) findViewById(R.id.actionlayout);

		if(ActionActivity.isInnerMode(activity)) {
			activity.actionLayout.setOnTouchListener(new TouchHideListener(this, activity));
		}
		else
		{			
			activity.initView();

			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);
			
			activity.btn_left.setImageDrawable(getResources().getDrawable(cn.ralrotra.client904434.R.drawable.xml_bottombar_btn_back));
			activity.btn_left.setOnClickListener(new ActionBackClickListener(this, activity));
			activity.btn_menu.setOnClickListener(new ActionMenuClickListener(this, activity));
			activity.titlebar.setOnTouchListener(new ActionTitleTouchListener(this, activity));
			activity.actionLayout.setOnTouchListener(new ActionContentTouchListener(this, activity));
		}
		
		activity.progressDialog = new ProgressDialog(ctx);  
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setMessage(activity.getString(R.string.loading));
		activity.progressDialog.setCancelable(true);
		// The spinner can be dismissed by back or an outside touch, which does not stop the load
		// thread.
		activity.progressDialog.setCanceledOnTouchOutside(true);
		activity.progressDialog.show();
		// The flag is cleared before the thread starts, so it reads false for as long as loading
		// may run.
		activity.loaded = false;

		// The load task runs off the UI thread, so the constructor returns while loading goes on.
		new Thread(ActionActivity.getLoadTask(activity)).start();
	}

}
