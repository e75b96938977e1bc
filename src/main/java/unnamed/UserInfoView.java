/*
 * Builds the user info screen from the "login" preferences. It sets up the title bar, back and
 * menu buttons and touch listeners the same way as the registration screen. It then shows the
 * stored user name and password, along with a logout view. The stored login string decides that
 * view's label and is passed to LogoutClickListener, which chooses between the logout and login
 * dialogs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
    final UserInfoActivity activity;

    public UserInfoView(UserInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.userinfo,this);
        activity.initView();
        activity.leftLayout.setVisibility(View.VISIBLE);
        activity.titlebar.setVisibility(View.VISIBLE);
        activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.bottombtn_bg));
        activity.btn_left.setOnClickListener(new UserInfoBackListener(this, activity));
        activity.btn_menu.setOnClickListener(new UserInfoMenuListener(this, activity));
        activity.titlebar.setOnTouchListener(new UserInfoTitleTouchListener(this, activity));
        this.setOnTouchListener(new UserInfoContentTouchListener(this, activity));
        activity.menuBar.setlistAdapter(activity, null);
        activity.titleText.setText(getResources().getString(R.string.title_userinfo));
        final SharedPreferences prefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        final String userName = prefs.getString("username", "");
        TextView passwordView;
        
        String password = prefs.getString("password", "");
        
        TextView userNameView = (TextView) this.findViewById(R.id.username);
        userNameView.setText(activity.getString(R.string.username) + "：" + userName);
        passwordView = (TextView) this.findViewById(R.id.password);
        String passwordText;
        // An empty stored password, which is what RegRequest and LogoutConfirmListener write, is
        // shown as the unknown text rather than left blank.
        if("".equals(password)) {
           passwordText = activity.getString(R.string.unknown);
        } else {
           passwordText = password;
        }
        
        passwordView.setText(activity.getString(R.string.str_password) + "：" + passwordText);
        final TextView logoutView = (TextView) this.findViewById(R.id.logout);
        final String loginStr = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        // Without a login string the view is relabelled as login; otherwise it keeps the label
        // from the layout.
        if(loginStr.equals("")) {
           logoutView.setText(this.getResources().getString(R.string.str_login));
        }
        // loginStr is captured once here, so the click behaviour matches the login state at the
        // time this view was built.
        logoutView.setOnClickListener(new LogoutClickListener(this, activity, loginStr));
    }
}
