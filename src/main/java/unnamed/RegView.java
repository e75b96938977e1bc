/*
 * Builds the registration screen. It inflates the reg layout into itself, shows the title bar and
 * left button, and attaches the back, menu and touch listeners. The menu gets no items, and the
 * title is the user registration text. The submit view is wired to RegSubmitListener with the four
 * input fields, which are read only when it is tapped.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.RegActivity;

public final class RegView extends RelativeLayout {
    final RegActivity activity;

    public RegView(RegActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.reg, this);
        // initView runs after inflation and before the activity's leftLayout, titlebar and buttons
        // are used below.
        activity.initView();
        activity.leftLayout.setVisibility(View.VISIBLE);
        activity.titlebar.setVisibility(View.VISIBLE);
        activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.bottombtn_bg));
        activity.btn_left.setOnClickListener(new RegBackListener(this, activity));
        activity.btn_menu.setOnClickListener(new RegMenuListener(this, activity));
        activity.titlebar.setOnTouchListener(new RegTitleTouchListener(this, activity));
        this.setOnTouchListener(new RegContentTouchListener(this, activity));
        activity.menuBar.setlistAdapter(activity, null);
        activity.titleText.setText(getResources().getString(R.string.title_userreg));
        final EditText userNameText = (EditText) this.findViewById(R.id.username);
        final EditText passwordText = (EditText) this.findViewById(R.id.password);
        final EditText phoneText = (EditText) this.findViewById(R.id.phonenumber);
        final EditText emailText = (EditText) this.findViewById(R.id.emailaddress);
        final TextView submitView = (TextView) this.findViewById(R.id.submit);
        submitView.setOnClickListener(new RegSubmitListener(this, activity, userNameText, passwordText, phoneText, emailText));
    }
}
