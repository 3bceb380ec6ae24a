/*
 * Handles the reply to a machine submission. It hides the loading view, parses the body into the
 * activity's commonVO and shows a short toast. Only a parsed reply whose code is not "0" counts as
 * success and calls activitySend.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import okhttp3.Call;

class MachineSubmitCallback extends StringCallback {
    final ManageEquipConMachineActivity activity;

    MachineSubmitCallback(ManageEquipConMachineActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleSubmitResult(String s, int i) {
        activity.loadingView.hide();
        // A null body and a body that Gson parses to null both end as a plain failure toast.
        if (s == null) {
            ToastUtil.showShort("提交失败");
        } else {
			activity.commonVO = activity.gson.fromJson(s.toString(), activity.commonType);
			if (activity.commonVO != null) {
				// result code "0" means the server rejected the submission
				if (activity.commonVO.getResCode().equals("0")) {
                	ToastUtil.showShort("提交失败："+ activity.commonVO.getResDesc());
				}else{
                	// Any code other than "0", for example "1" or "2", is treated as success.
                	ToastUtil.showShort("提交成功");
                	 activity.activitySend();
				}
			} else {
				ToastUtil.showShort("提交失败");
			} 
        }
    }

    @Override
    public void onError(Call call, Exception exception, int i) {
    	// A network error only hides the loading view and shows a toast; activitySend is not
    	// called.
    	activity.loadingView.hide();
        ToastUtil.showShort("无法连接到服务器：请求超时");
    }

    @Override
    public void onResponse(Object obj, int i) {
        handleSubmitResult((String)obj, i);
    }
}
