/*
 * Handles the server reply to an account deletion request for AccountActivity. Every outcome hides
 * the activity's loading dialog first, then the reply is parsed into activity.commonVO with the
 * activity's Gson and type, and a short toast reports the result.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import okhttp3.Call;

class AccountDeleteCallback extends StringCallback {
	final AccountActivity activity;

	AccountDeleteCallback(AccountActivity activity) {

		this.activity = activity;
	}

	public void handleResponse(String response, int requestId) {
		activity.loadingDialog.hide();
		if (response == null) {
			ToastUtil.showShort("删除失败");
		} else {
			activity.commonVO = activity.gson.fromJson(response.toString(),
					activity.type);
			if (activity.commonVO != null) {
				// A result code of "0" counts as failure and shows resDesc. Any other code counts
				// as success and calls asycData.
				if (activity.commonVO.getResCode().equals("0")) {
					ToastUtil.showShort("删除失败：" + activity.commonVO.getResDesc());
				} else {
					ToastUtil.showShort("删除成功");
					activity.asycData();
				}
			} else {
				ToastUtil.showShort("删除失败");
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
		handleResponse((String)response, id);
	}
}
