/*
 * Handles the server's reply to an order action started from OrderDetail2Activity. Each path first
 * hides the activity's loading dialog; a reply body is parsed with the activity's gson into
 * activity.commonVO. Result code "0" shows a failure toast with the server's description, while
 * any other code toasts success and finishes the activity.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 拒绝订单反馈
 */
class AcceptRejectOrderCallback extends StringCallback {
	final OrderDetail2Activity activity;

	AcceptRejectOrderCallback(OrderDetail2Activity activity) {
		this.activity = activity;
	}

	public void handleCommonResponse(String response, int id) {
		activity.loadingDialog.hide();
		if (response == null) {
			ToastUtil.showShort("操作失败");
		} else {
			activity.commonVO = activity.gson.fromJson(response, activity.commonType);
			if (activity.commonVO != null) {
				if (activity.commonVO.getResCode().equals("0")) {
					ToastUtil.showShort("操作失败：" + activity.commonVO.getResDesc());
				} else {
					ToastUtil.showShort("操作成功");
					activity.finish();
				}
			} else {
				ToastUtil.showShort("操作失败");
			}
		}
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		activity.loadingDialog.hide();
		// Every network failure is reported as a timeout, whatever the exception was.
		ToastUtil.showShort("无法连接到服务器：请求超时");
	}

	@Override
	public void onResponse(Object response, int id) {
		handleCommonResponse((String) response, id);
	}
}
