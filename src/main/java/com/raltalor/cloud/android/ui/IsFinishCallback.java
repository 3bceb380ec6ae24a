/*
 * Handles the reply to OrderDetail3Activity's confirm-finish request. It parses the reply with the
 * activity's Gson and commonType and closes the screen on success. Every path, reply or error,
 * hides loadingDialog first.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 确认订单完成
 */
class IsFinishCallback extends StringCallback {
	final OrderDetail3Activity activity;

	IsFinishCallback(OrderDetail3Activity activity) {
		this.activity = activity;
	}

	/**
	 * A resCode of "0" is failure and shows resDesc. Any other code means the order is finished,
	 * so the screen closes.
	 */
	public void handleFinishResponse(String response, int id) {
		activity.loadingDialog.hide();
		if (response == null) {
			ToastUtil.showShort("提交失败");
		} else {
			// Gson returns null for an empty body, which the following null check turns into the
			// plain failure toast.
			activity.commonVO = activity.gson.fromJson(response, activity.commonType);
			if (activity.commonVO != null) {
				if (activity.commonVO.getResCode().equals("0")) {
					ToastUtil.showShort("提交失败：" + activity.commonVO.getResDesc());
				} else {
					ToastUtil.showShort("提交成功");
					activity.finish();
				}
			} else {
				ToastUtil.showShort("提交失败");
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
		// The reply arrives as Object, and the cast relies on the callback delivering the body as
		// a String.
		handleFinishResponse((String) response, id);
	}
}
