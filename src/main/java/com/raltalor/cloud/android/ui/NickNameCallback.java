/*
 * Handles the server reply to a nickname change. It hides the loading dialog and parses the JSON
 * into the activity's commonVO with Gson and the activity's type. On success it returns RESULT_OK
 * to the caller and finishes.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Intent;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

class NickNameCallback extends StringCallback {
    final NickNameActivity activity;

    NickNameCallback(NickNameActivity activity) {
        this.activity = activity;
    }

    public void handleNickNameResponse(String response, int id) {
    	activity.loadingDialog.hide();
		if (response == null) {
			ToastUtil.showShort("修改名字失败");
		} else {
			activity.commonVO = activity.gson.fromJson(response.toString(), activity.type);
			if (activity.commonVO != null) {
				// A resCode of "0" is the failure code and its resDesc is shown. Every other
				// value, such as "1", counts as success.
				if (activity.commonVO.getResCode().equals("0")) {
					ToastUtil.showShort("修改名字失败：" + activity.commonVO.getResDesc());
				} else {
					ToastUtil.showShort("成功修改名字");
					Intent intent = new Intent(activity.mContext, PersonalInfoActivity.class);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				}
			} else {
				ToastUtil.showShort("修改名字失败");
			}
		}
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingDialog.hide();
        ToastUtil.showShort("无法连接到服务器：请求超时");
    }

    @Override
    public void onResponse(Object response, int id) {
    	handleNickNameResponse((String) response, id);
    }
}
