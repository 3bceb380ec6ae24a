/*
 * Handles the reply to an operation on ManageEquipConFlyerActivity. It hides the loading view,
 * parses the body into commonVO using commonVOType and toasts the outcome. A parsed reply with any
 * code other than "0" counts as success and triggers activitySend.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.CommonVO;
import okhttp3.Call;

class ManageEquipConFlyerOperationCallback extends StringCallback {
    final ManageEquipConFlyerActivity activity;

    ManageEquipConFlyerOperationCallback(ManageEquipConFlyerActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleCommonResult(String s, int i) {
        activity.loadingView.hide();
        if (s == null) {
            // A null body gets the same failure toast as a body that parses to null.
            ToastUtil.showShort("\u64CD\u4F5C\u5931\u8D25");
        } 
        else {
			activity.commonVO = activity.gson.fromJson(s.toString(), activity.commonVOType);
			if (activity.commonVO != null) {
				// result code "0" means the server rejected the operation
				if (activity.commonVO.getResCode().equals("0")) {
                	ToastUtil.showShort("\u64CD\u4F5C\u5931\u8D25\uFF1A"+ activity.commonVO.getResDesc());
				}else{
                	// Codes such as "1" reach this branch, so the success toast comes before
                	// activitySend.
                	ToastUtil.showShort("\u64CD\u4F5C\u6210\u529F");
                	 activity.activitySend();
				}
			} else {
				ToastUtil.showShort("\u64CD\u4F5C\u5931\u8D25");
			} 
        }
    }

    @Override
    public void onError(Call call, Exception exception, int i) {
    	// A request failure only hides the loading view and shows a toast; activitySend is not
    	// called.
    	activity.loadingView.hide();
        ToastUtil.showShort("无法连接到服务器：请求超时");
    }

    @Override
    public void onResponse(Object obj, int i) {
        handleCommonResult((String)obj, i);
    }
}
