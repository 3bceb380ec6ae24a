/*
 * Collects a phone number, an SMS verification code and a new password entered twice, for a
 * password change. onCreate binds the views, attaches one shared click listener and sets up the
 * SMS SDK with an event handler built around this activity, then fills the phone field from the
 * saved user info. The click listener, the Handler and the SMS event handler are helper classes
 * constructed with this activity, so they can reach its package-visible fields such as phone,
 * password and changePasswordVo. onDestroy unregisters the SMS handlers registered here.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.UserInfo;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.util.StringUtil;
import com.raltalor.cloud.android.vo.ChangePasswordVo;
import com.raltalor.cloud.android.widget.LoadingProgressDialog;

import java.lang.reflect.Type;

public class UpdatePasswordActivity extends Activity {

    int i = 30;

    Gson gson = new Gson();
    /**
     * Gson target type, taken from a token that is given this activity.
     */
    Type type = new UpdatePasswordTypeToken(this).getType();




    private LinearLayout activity_forget_password_back;
    EditText activity_forget_phone_edit_text;
    TextView activity_forget_get_var_code_layout;
    EditText activity_forget_var_code_edit_text;
    EditText activity_forget_password_edit_text;
    EditText activity_forget_password_sure_edit_text;
    private android.widget.Button activity_forget_send_button;

    String password = "";
    String passwordSure = "";
    String phone;

    private View.OnClickListener ClickListener=new UpdatePasswordClickListener(this);
    ChangePasswordVo changePasswordVo;

    Handler handler = new UpdatePasswordHandler(this);

    LoadingProgressDialog loadingDialog;

    private void initSMSSDK(){
        // 初始化短信SDK
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        // 创建EventHandler对象
        EventHandler eventHandler = new UpdatePasswordSmsEventHandler(this);
        //注册事件
        SMSSDK.registerEventHandler(eventHandler);
    }

    /**
     * A null or blank stored number clears the phone field, and a missing user leaves the field
     * untouched. Any exception is printed and swallowed, so the screen still opens. This runs
     * after initViews because it writes into the phone edit text.
     */
    private void initUserInfo(){
        try {
            UserInfo userInfoBean = PreferencesUtil.getUserInfoBean();
            if (userInfoBean != null){
                phone = userInfoBean.getPhonenNmber();
                if(phone != null && StringUtil.isNotBlank(phone)){
                    activity_forget_phone_edit_text.setText(phone);
                }else{
                    activity_forget_phone_edit_text.setText("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(){
        activity_forget_password_back = (LinearLayout) findViewById(R.id.activity_forget_password_back);
        activity_forget_phone_edit_text = (EditText) findViewById(R.id.activity_forget_phone_edit_text);
        activity_forget_get_var_code_layout = (TextView) findViewById(R.id.activity_forget_get_var_code_layout);
        activity_forget_var_code_edit_text = (EditText) findViewById(R.id.activity_forget_var_code_edit_text);
        activity_forget_password_edit_text = (EditText) findViewById(R.id.activity_forget_password_edit_text);
        activity_forget_password_sure_edit_text = (EditText) findViewById(R.id.activity_forget_password_sure_edit_text);
        activity_forget_send_button = (Button) findViewById(R.id.activity_forget_send_button);

        activity_forget_password_back.setOnClickListener(ClickListener);
        activity_forget_get_var_code_layout.setOnClickListener(ClickListener);
        activity_forget_send_button.setOnClickListener(ClickListener);
        // SMS setup runs once per onCreate, after the listeners are attached; onDestroy undoes the
        // registration.
        initSMSSDK();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);

        initViews();
        initUserInfo();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁回调监听接口
        SMSSDK.unregisterAllEventHandler();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Finishing on the down event consumes the back key; any other back action falls
                // through to default handling.
                boolean flag = (event.getAction() == KeyEvent.ACTION_DOWN);
                if(flag) {
                    finish();
                    consumed = true;
                } else {
                    consumed = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                consumed = super.onKeyDown(keyCode, event);
                break;
        }
        return consumed;
    }

}
