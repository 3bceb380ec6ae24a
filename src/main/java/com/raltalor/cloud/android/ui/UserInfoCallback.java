/*
 * Refreshes the personal info screen from the user info reply. It hides the loading dialog and,
 * when the body parses and the result code is not "0", stores the returned user in the activity.
 * It then saves that user to preferences and redraws the screen.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.UserInfoVo;

import okhttp3.Call;

class UserInfoCallback extends StringCallback {
    final PersonalInfoActivity activity;

    UserInfoCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Network errors only hide the dialog: no message is shown and the current data stays on
        // screen.
        this.activity.loadingDialog.hide();
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    public void handleResponse(String response, int id) {
        this.activity.loadingDialog.hide();
        if (response != null) {
            this.activity.loginResponseVo = this.activity.gson.fromJson(response.toString(), this.activity.type);
            if (this.activity.loginResponseVo != null && !this.activity.loginResponseVo.getResCode().equals("0")) {
                // userInfo is assigned before saving and initUserData, so both use the newly
                // returned user.
                this.activity.userInfo = this.activity.loginResponseVo.getResult().getDatas();
                PreferencesUtil.seveUserBeanByFastJson(this.activity.userInfo);
                this.activity.initUserData();
            }
        }
    }
}
