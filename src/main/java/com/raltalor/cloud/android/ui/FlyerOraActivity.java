/*
 * Loads the current user's link to a team from the server and switches the screen between an empty
 * or offline panel, an add panel and a details panel. asycData posts with the stored user cookie
 * and hands the reply to an OrgConInfoCallback built on this activity. iniData then reads
 * orgConInfoVo, so that field must be filled before iniData runs. iniData also stores the first
 * record in info, which asycCancleSendData later sends as its id, so cancelling a request depends
 * on an earlier load. Confirmation dialogs come from createPopupWindow, which tags the OK button
 * with an int flag that FlyerPopupClickListener reads.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.OrgConInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.vo.OrgConInfoVo;
import com.raltalor.cloud.android.widget.LoadingView;

import java.lang.reflect.Type;

/**
 * 我的飞防队界面
 *
 */
public class FlyerOraActivity extends Activity {

    /**
     * Gson instance kept as a package-visible field, next to the two Type fields below that
     * describe the generic reply shapes.
     */
    Gson gson = new Gson();
    /**
     * Set to the application context in onCreate, not to the activity; createPopupWindow inflates
     * the popup layout with it.
     */
    protected Context mContext;

    private LinearLayout activity_back;
    private TextView activity_send_status;
    private TextView activity_org_name;
    private TextView activity_org_number;
    private TextView activity_org_phone;
    private Button activity_cancle_join_button;
    private Button activity_cancle_conn_button;
    private Button activity_join_other_button;
    private LinearLayout activity_data_add_layout;
    private LinearLayout activity_data_ok_layout;
    private LinearLayout activity_add_layout;

    private ImageView data_null_ico;
    private LinearLayout data_null_layout;
    private TextView data_null_text;

    /**
     * At most one popup exists at a time: createPopupWindow dismisses the previous one before
     * building a new one, and onDestroy dismisses the last one.
     */
    PopupWindow mPopupWindow;
    private LinearLayout cancle_layout;
    private LinearLayout ok_layout;
    private TextView operation_text;

    /**
     * Created in onCreate; asycData and both cancel methods show it before posting, so none of
     * them may run before onCreate.
     */
    LoadingView loadingDialog;

    /**
     * Record currently shown; set only by iniData from the first entry of the result list, and
     * read by asycCancleSendData for its id parameter.
     */
    private OrgConInfo info;
    /**
     * orgConInfoVo is not assigned in this class but is read by iniData, so it must be set before
     * iniData is called; commonVO is only cleared here.
     */
    OrgConInfoVo orgConInfoVo;
    CommonVO commonVO;
    /**
     * Built by TypeToken subclasses that receive this activity; as field initializers they run
     * during construction, before onCreate.
     */
    Type orgType = new OrgConInfoTypeToken(this).getType();
    Type commonVOType = new FlyerCommonVoTypeToken(this).getType();
    Intent intent;

    // 启动机构信息查询
    final void asycData() {
        // Without a network no request is sent and the offline panel is shown instead; tapping
        // that panel goes to ClickListener.
        if (NetworkManager.isNetworkConnected()) {
            loadingDialog.show();
            // Fluent request: endpoint path, then the session cookie from preferences as a header,
            // then asynchronous execution with a callback that holds this activity.
            OkHttpUtils.post().
                    url("exptech/assetsTeam/getUavUserOrg.jspx").
                    buildWithHeader(PreferencesUtil.getUserCookie()).
                    execute(new OrgConInfoCallback(this));
        } else {//没有网络
            viewNoConnectLayout();
        }
    }

    // 启动取消加入申请操作
    final void asycCancleSendData() {
        if (NetworkManager.isNetworkConnected()) {
            // Cleared before each operation so that no earlier reply stays in commonVO while this
            // request runs.
            commonVO = null;
            loadingDialog.show("正在处理...");
            OkHttpUtils.post().
                    url("exptech/assetsTeam/cancelAffiliated.jspx").
                    addParams("id", info.getId()).
                    buildWithHeader(PreferencesUtil.getUserCookie()).
                    execute(new FlyerOperationRetryCallback(this));
        } else {
            // When offline, a failure only shows a short toast and leaves the screen unchanged.
            ToastUtil.showShort("操作失败：未连接网络");
        }
    }

    // 启动解除飞防队操作
    final void asycCancleFlyerData() {
        // Unlike asycCancleSendData, this sends no parameters and relies on the cookie header
        // alone; it also uses FlyerOperationCallback rather than the retry variant.
        if (NetworkManager.isNetworkConnected()) {
            commonVO = null;
            loadingDialog.show("正在处理...");
            OkHttpUtils.post().
                    url("exptech/assetsTeam/cancelUavUser.jspx").
                    buildWithHeader(PreferencesUtil.getUserCookie()).
                    execute(new FlyerOperationCallback(this));
        } else {
            ToastUtil.showShort("操作失败：未连接网络");
        }
    }

    /**
     * Both listeners are built once, as field initializers, with this activity. ClickListener
     * serves the back row, the three action buttons, the add layout and the empty panel;
     * signOutClickListener serves the popup's two buttons.
     */
    private View.OnClickListener ClickListener = new FlyerOraClickListener(this);
    private View.OnClickListener signOutClickListener = new FlyerPopupClickListener(this);

    /**
     * Looks up views and wires click handlers; it must run after setContentView, because
     * findViewById searches the layout set there.
     */
    private void initViews() {
        activity_back = (LinearLayout) findViewById(R.id.activity_back);
        activity_back.setOnClickListener(ClickListener);

        data_null_layout = (LinearLayout) findViewById(R.id.data_null_layout);
        data_null_ico = (ImageView) findViewById(R.id.data_null_ico);
        data_null_text = (TextView) findViewById(R.id.data_null_text);

        activity_data_ok_layout = (LinearLayout) findViewById(R.id.activity_data_ok_layout);
        activity_send_status = (TextView) findViewById(R.id.activity_send_status);
        activity_org_name = (TextView) findViewById(R.id.activity_org_name);
        activity_org_number = (TextView) findViewById(R.id.activity_org_number);
        activity_org_phone = (TextView) findViewById(R.id.activity_org_phone);
        activity_cancle_join_button = (Button) findViewById(R.id.activity_cancle_join_button);
        activity_cancle_conn_button = (Button) findViewById(R.id.activity_cancle_conn_button);
        activity_join_other_button = (Button) findViewById(R.id.activity_join_other_button);
        activity_cancle_join_button.setOnClickListener(ClickListener);
        activity_cancle_conn_button.setOnClickListener(ClickListener);
        activity_join_other_button.setOnClickListener(ClickListener);

        activity_data_add_layout = (LinearLayout) findViewById(R.id.activity_data_add_layout);
        activity_add_layout = (LinearLayout) findViewById(R.id.activity_add_layout);
        activity_add_layout.setOnClickListener(ClickListener);
    }

    // 设定机构信息界面
    final void iniData() {
        // Only the first record of the result list is used.
        info = orgConInfoVo.getResult().getDatas().get(0);
        if (info != null) {
            // Flag "0" shows the add panel and flag "1" the details panel; any other flag leaves
            // every panel's visibility unchanged.
            if(info.getFlag().equals("0")){//尚未关联机构
                data_null_layout.setVisibility(View.GONE);
                activity_data_ok_layout.setVisibility(View.GONE);
                activity_data_add_layout.setVisibility(View.VISIBLE);
            } else if(info.getFlag().equals("1")){//已关联机构
                data_null_layout.setVisibility(View.GONE);
                activity_data_ok_layout.setVisibility(View.VISIBLE);
                activity_data_add_layout.setVisibility(View.GONE);
                // Status "0": uavUserStatus "0" gives an enabled red leave button, and any other
                // value gives a grey, disabled button whose text says the request was already
                // sent.
                if(info.getStatus().equals("0")){
                    if(info.getUavUserStatus().equals("0")){//已加入
                        activity_send_status.setText("已加入飞防队");
                        activity_cancle_conn_button.setText("退出飞防队");
                        activity_cancle_conn_button.setBackground(getResources().getDrawable(R.drawable.common_button_red));
                        activity_cancle_conn_button.setEnabled(true);
                    } else {
                        activity_send_status.setText("已提交退出申请，待飞防队处理");
                        activity_cancle_conn_button.setText("已提交申请");
                        activity_cancle_conn_button.setBackground(getResources().getDrawable(R.drawable.common_button_gray));
                        activity_cancle_conn_button.setEnabled(false);
                    }
                    activity_cancle_conn_button.setVisibility(View.VISIBLE);
                    activity_org_name.setText(info.getCertificationName());
                    activity_org_number.setText(info.getCertificationNumber());
                    activity_org_phone.setText(info.getPhonenNmber());
                } else if(info.getStatus().equals("1")){
                    // A null or empty isAgreed counts as a pending request and shows the
                    // cancel-request button. "1" shows a red refusal text and the join-other
                    // button. Any other value sets nothing in this branch.
                    if(info.getIsAgreed()==null||"".equals(info.getIsAgreed())){//待处理申请
                        activity_send_status.setText("待飞防队处理加入申请，请耐心等待");
                        activity_org_name.setText(info.getCertificationName());
                        activity_org_number.setText(info.getCertificationNumber());
                        activity_org_phone.setText(info.getPhonenNmber());
                        activity_cancle_join_button.setVisibility(View.VISIBLE);
                    } else if(info.getIsAgreed().equals("1")){//申请失败
                        activity_send_status.setTextColor(getResources().getColor(R.color.common_color_red));
                        activity_send_status.setText("飞防队拒绝了您的加入申请，请加入其它飞防队");
                        activity_org_name.setText(info.getCertificationName());
                        activity_org_number.setText(info.getCertificationNumber());
                        activity_org_phone.setText(info.getPhonenNmber());
                        activity_join_other_button.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // Reached only when the first list entry itself is null.
            viewNoDataLayout();
        }
    }

    // 弹出窗口
    final void createPopupWindow(String text, int flag) {
        // Builds a full-screen confirmation popup: text fills operation_text, and flag becomes the
        // OK row's tag so the shared listener can tell which operation to confirm. For example, a
        // flag of 1 leaves Integer 1 in ok_layout's tag; the cancel row has no tag.
        View popupView = View.inflate(mContext, R.layout.popwindow_sign_out, null);
        if (mPopupWindow != null) {//销毁弹出框
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        mPopupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Touches outside the popup do not close it.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);// 获取焦点
        // The popup is centred on the root view with id activity_flyer_ora. It is shown before its
        // inner views are bound, which still works because they belong to the same popupView
        // object.
        mPopupWindow.showAtLocation((View) findViewById(R.id.activity_flyer_ora), Gravity.CENTER, 0, 0);

        operation_text = (TextView) popupView.findViewById(R.id.operation_text);
        operation_text.setText(text);

        cancle_layout = (LinearLayout) popupView.findViewById(R.id.cancle_layout);
        ok_layout = (LinearLayout) popupView.findViewById(R.id.ok_layout);
        ok_layout.setTag(flag);
        cancle_layout.setOnClickListener(signOutClickListener);
        ok_layout.setOnClickListener(signOutClickListener);
    }

    /**
     * Offline panel. It does not hide the other panels, and tapping it goes to ClickListener.
     */
    private void viewNoConnectLayout(){
        data_null_layout.setVisibility(View.VISIBLE);
        data_null_text.setText("网络不给力，点击屏幕重试");
        data_null_ico.setImageDrawable(getResources().getDrawable(R.drawable.data_erro));
        data_null_layout.setOnClickListener(ClickListener);
    }

    /**
     * Same panel as viewNoConnectLayout, but with the no-data text and icon.
     */
    final void viewNoDataLayout(){
        data_null_layout.setVisibility(View.VISIBLE);
        data_null_text.setText("暂无数据，点击屏幕重试");
        data_null_ico.setImageDrawable(getResources().getDrawable(R.drawable.data_null));
        data_null_layout.setOnClickListener(ClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyer_ora);
        // Keeps the application context for createPopupWindow.
        mContext = getApplicationContext();

        // Field initializers leave this null, so on the first onCreate of an instance it is always
        // created here.
        if (loadingDialog == null) {
            loadingDialog = new LoadingView(this);
        }

        initViews();
        asycData();// 启动机构信息查询
    }

    @Override
    protected void onResume() {
        // Reloads the data each time the activity comes back to the foreground.
        asycData();// 启动机构信息查询
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open popup before the activity is destroyed.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        super.onDestroy();
    }

    // 重写返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On key-down, Back closes the screen directly; key-up events and other keys go to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
