/*
 * Handles the reply to the finish-task request. The loading dialog is hidden first. The body is
 * parsed into commonVO with commonType, and the result is reported by toast. Only a successful
 * result closes the activity.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import okhttp3.Call;

/**
 * 完成任务回调，正常返回
 * 
 *
 */
class OrderDetail1CommonCallback extends StringCallback {
	final OrderTaskDetail1Activity activity;

	OrderDetail1CommonCallback(OrderTaskDetail1Activity orderTaskDetail1Activity) {
		activity = orderTaskDetail1Activity;
	}

	public void handleCommonResponse(String response, int id) {
		activity.loadingDialog.hide();
		if(response == null){
			ToastUtil.showShort("操作失败");
		}else{
			activity.commonVO = activity.gson.fromJson(response.toString(), activity.commonType);
			if(activity.commonVO == null){
				ToastUtil.showShort("操作失败");
			}else{
				// resCode "0" is failure, shown with resDesc; any other code is success.
				if(activity.commonVO.getResCode().equals("0")){
					ToastUtil.showShort("操作失败："+activity.commonVO.getResDesc());
				}else{
					ToastUtil.showShort("操作成功");
					// Closing the screen after success keeps the finished order from being acted
					// on again here.
					activity.finish();
				}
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
		handleCommonResponse((String) response, id);
	}
}
