/*
 * Adds a machine from a form. Five text fields are read when the send button is pressed and posted
 * as uavNumber, uavType, vendor, parameter and remark to addUav.jspx with the stored user cookie.
 * On status "1" the screen finishes; every other outcome keeps the form open with a toast, so the
 * typed values stay available for a corrected resend.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.widget.LoadingView;

import java.lang.reflect.Type;

import okhttp3.Call;

public class ManageMachineAddActivity extends Activity {

    private LinearLayout activity_back;

    Gson gson = new Gson();

    CommonVO commonVO = null;
    Type commonVOType = new TypeToken<CommonVO>() {
    }.getType();

    /**
     * Created once in onCreate; it is shown while the request runs and hidden by both callbacks.
     */
    LoadingView loadingDialog;

    private Button activity_send_button;
    EditText machine_name, machine_type, machine_cj, machine_cs, machine_remark;

    /**
     * 设置点击事件
     */
    private View.OnClickListener ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.activity_back:
                    finish();
                    break;
                case R.id.activity_send_button:
                    // Values are sent exactly as typed; empty fields are posted as empty strings,
                    // with no check here.
                    String uavNumber = machine_name.getText().toString();
                    String uavType = machine_type.getText().toString();
                    String vendor = machine_cj.getText().toString();
                    String parameter = machine_cs.getText().toString();
                    String remark = machine_remark.getText().toString();

                    asycSendData(uavNumber, uavType, vendor, parameter, remark);
                    break;
            }
        }
    };

    /**
     * Offline, nothing is sent and the loader is not shown. Otherwise the server's status decides
     * the outcome: "1" finishes the activity, another status toasts its msg, and a null or
     * unparsable reply toasts a failure. The loader is hidden on every reply, including onError.
     */
    final void asycSendData(String uavNumber, String uavType, String vendor, String parameter, String remark) {
        if (NetworkManager.isNetworkConnected()) {
            commonVO = null;

            loadingDialog.show("正在提交...");

            OkHttpUtils.post()
                    .url("exptech/uavFly/addUav.jspx")
                    .addParams("uavNumber", uavNumber)
                    .addParams("uavType", uavType)
                    .addParams("vendor", vendor)
                    .addParams("parameter", parameter)
                    .addParams("remark", remark)
                    .buildWithHeader(PreferencesUtil.getUserCookie())
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int arg2) {
                            ToastUtil.showShort("操作失败：" + e.getMessage());

                            loadingDialog.hide();
                        }

                        @Override
                        public void onResponse(String response, int arg1) {
                            try {
                                // Gson 解析 Json
                                commonVO = gson.fromJson(response, commonVOType);
                                if (commonVO != null) {
                                    if (commonVO.getStatus().equals("1")) {
                                        // The screen closes only on success, so after any failure
                                        // the form keeps its contents for another try.
                                        finish();
                                        ToastUtil.showShort("提交成功");
                                    } else {
                                        ToastUtil.showShort("提交失败：" + commonVO.getMsg());
                                    }
                                } else {
                                    ToastUtil.showShort("提交失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.showShort("解析出错，请重试！");
                            }

                            commonVO = null;

                            loadingDialog.hide();
                        }
                    });

        } else {
            ToastUtil.showShort("提交失败：未连接网络");
        }
    }

    private void initViews() {
        // 顶部标题栏
        activity_back = (LinearLayout) findViewById(R.id.activity_back);
        activity_back.setOnClickListener(ClickListener);

        machine_name = (EditText) findViewById(R.id.machine_name);
        machine_type = (EditText) findViewById(R.id.machine_type);
        machine_cj = (EditText) findViewById(R.id.machine_cj);
        machine_cs = (EditText) findViewById(R.id.machine_cs);
        machine_remark = (EditText) findViewById(R.id.machine_remark);

        activity_send_button = (Button) findViewById(R.id.activity_send_button);
        activity_send_button.setOnClickListener(ClickListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up the fields and buttons.
        setContentView(R.layout.activity_manage_machine_add);

        if (loadingDialog == null) {
            loadingDialog = new LoadingView(this);
        }

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //响应手机上返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes on the key-down itself and returns true, so the default back handling does
        // not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
