/*
 * Shows the user's personal page. onCreate inflates the layout. initView binds the five menu rows
 * and the sign-out button to one shared menu listener. initData then fills the name label from
 * stored user info. A separate sign-out confirmation popup is built on demand by
 * createClearCachePopupWindow, and its cancel and confirm rows go to a second listener. The popup
 * is the only state kept between calls: it is replaced whenever it is rebuilt and dismissed when
 * the activity is destroyed.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.UserInfo;
import com.raltalor.cloud.android.util.PreferencesUtil;

/**
 * 我的界面
 */
public class MonitorPersonalActivity extends AppCompatActivity {

    private TextView user_login_name;
    private LinearLayout activity_personal_renzheng_layout;
    private LinearLayout activity_personal_qianbao_layout;
    private LinearLayout activity_personal_feed_back_layout;
    private LinearLayout activity_personal_download_layout;
    private LinearLayout activity_personal_setting_layout;

    private Button activity_personal_sign_out_button;

    /**
     * Application context assigned in onCreate and used to inflate the popup layout, so the popup
     * cannot be built before onCreate has run.
     */
    Context mContext;
    PopupWindow mSignOutPopupWindow;

    /**
     * 退出登录
     */
    private LinearLayout sign_out_cancle_layout;
    private LinearLayout sign_out_ok_layout;

    /**
     * Created with this activity during field initialization, so it exists before onCreate;
     * initView attaches it to all six menu views.
     */
    private View.OnClickListener ClickListener = new MonitorPersonalMenuClickListener(this);
    /**
     * Shared by the popup's cancel and confirm rows; each click hands it the view that was
     * clicked.
     */
    private View.OnClickListener signOutClickListener = new MonitorPersonalSignOutClickListener(this);


    /**
     * 弹出状态提示信息框UI
     */
    final void createClearCachePopupWindow() {

        View view = View.inflate(mContext, R.layout.activity_my_sign_out, null);

        // Any earlier popup is dismissed first, so repeated calls never stack two popup windows on
        // screen.
        if(mSignOutPopupWindow!=null){

            mSignOutPopupWindow.dismiss();
            mSignOutPopupWindow =null;
        }
        // MATCH_PARENT in both directions makes the popup cover the whole window.
        mSignOutPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        mSignOutPopupWindow.setOutsideTouchable(false);

        // Focusable so key input such as back goes to the popup rather than to the activity
        // underneath.
        mSignOutPopupWindow.setFocusable(true);

        // The background view only supplies the window to attach to; Gravity.CENTER with zero
        // offsets centres the full-screen popup.
        mSignOutPopupWindow.showAtLocation((View) findViewById(R.id.activity_personal_signout_popwindow_bg), Gravity.CENTER, 0, 0);

        // Looked up in the inflated popup view, not the activity, because these rows belong to the
        // popup layout.
        sign_out_cancle_layout = (LinearLayout) view.findViewById(R.id.sign_out_cancle_layout);
        sign_out_ok_layout = (LinearLayout) view.findViewById(R.id.sign_out_ok_layout);

        sign_out_cancle_layout.setOnClickListener(signOutClickListener);
        sign_out_ok_layout.setOnClickListener(signOutClickListener);
    }

    private void initData() {

        try {
            UserInfo userInfo = PreferencesUtil.getUserInfoBean();

            // A null result means no stored user, so a placeholder label is shown instead of a
            // name.
            if(userInfo!=null){

                user_login_name.setText(userInfo.getName());
            }else{

                user_login_name.setText("未登录用户");
            }
        } catch (Exception e) {

            // Any failure reading preferences is only logged, and the label keeps the text the
            // layout gave it.
            e.printStackTrace();
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {

        // initData writes to this label, so initView has to run before it.
        user_login_name = (TextView) findViewById(R.id.user_login_name);

        activity_personal_renzheng_layout = (LinearLayout) findViewById(R.id.activity_personal_renzheng_layout);
        activity_personal_qianbao_layout = (LinearLayout) findViewById(R.id.activity_personal_qianbao_layout);
        activity_personal_feed_back_layout = (LinearLayout) findViewById(R.id.activity_personal_feed_back_layout);
        activity_personal_download_layout = (LinearLayout) findViewById(R.id.activity_personal_download_layout);
        activity_personal_setting_layout = (LinearLayout) findViewById(R.id.activity_personal_setting_layout);

        activity_personal_sign_out_button = (Button) findViewById(R.id.activity_personal_sign_out_button);

        activity_personal_renzheng_layout.setOnClickListener(ClickListener);
        activity_personal_qianbao_layout.setOnClickListener(ClickListener);
        activity_personal_feed_back_layout.setOnClickListener(ClickListener);
        activity_personal_download_layout.setOnClickListener(ClickListener);
        activity_personal_setting_layout.setOnClickListener(ClickListener);
        activity_personal_sign_out_button.setOnClickListener(ClickListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_my);

        mContext = getApplicationContext();

        //初始化视图
        initView();
        //初始化数据
        initData();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a popup that is still showing from outliving the activity's
        // window.
        if (mSignOutPopupWindow != null) {
            mSignOutPopupWindow.dismiss();
            mSignOutPopupWindow = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press of back is handled: it finishes directly and returns true to consume the
        // event, while other keys and the key release fall through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
