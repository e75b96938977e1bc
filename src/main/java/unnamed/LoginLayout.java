/*
 * Builds the login screen by inflating the login body into this layout and having the activity set
 * up its shared title bar. It then wires the back, menu, title bar and body touch handlers and
 * attaches the login button handler to the two input fields.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client904434.LoginActivity;
import cn.ralrotra.client904434.R;

public final class LoginLayout extends RelativeLayout
{
    public LoginLayout(LoginActivity act, Context context)
    {
        super(context);
        activity = act;

        // 将body部分载入布局
        inflate(context, R.layout.login, this);
        // The activity's title bar fields are used right after this call, so initView has to run
        // before them.
        act.initView();
        activity.leftLayout.setVisibility(View.VISIBLE);
        activity.titlebar.setVisibility(View.VISIBLE);

        // 设置标题栏
        activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.back));
        activity.btn_left.setOnClickListener(new LoginBackClickListener(this, act));
        activity.btn_menu.setOnClickListener(new LoginMenuClickListener(this, act));
        activity.titlebar.setOnTouchListener(new LoginTitleTouchListener(this, act));
        setOnTouchListener(new LoginBodyTouchListener(this, act));
        activity.menuBar.setlistAdapter(act, null);
        activity.titleText.setText(getResources().getString(R.string.login_title));

        // 初始化输入框、按钮事件
        EditText accountInput = (EditText)findViewById(R.id.username);
        EditText passwordInput = (EditText)findViewById(R.id.password);
        TextView btn_login = (TextView)findViewById(R.id.btn_login);
        btn_login.setOnClickListener(new LoginButtonClickListener(this, act, accountInput, passwordInput));
    }

    final LoginActivity activity;
}
