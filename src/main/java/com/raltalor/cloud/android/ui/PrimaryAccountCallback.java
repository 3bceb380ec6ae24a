package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import okhttp3.Call;

/**
 * Handles the reply to setting the primary account. Only resCode "0" counts as failure. Any other
 * code is success and reloads the data.
 */
class PrimaryAccountCallback extends StringCallback {
	final AccountActivity activity;

	PrimaryAccountCallback(AccountActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		activity.loadingDialog.hide();
		ToastUtil.showShort("无法连接到服务器：请求超时");
	}

	@Override
	public void onResponse(String response, int id) {
		activity.loadingDialog.hide();
		if (response == null) {
			ToastUtil.showShort("设置失败");
		} else {
			activity.commonVO = activity.gson.fromJson(response, activity.type);
			if (activity.commonVO != null) {
				if (activity.commonVO.getResCode().equals("0")) {
					ToastUtil.showShort("设置失败：" + activity.commonVO.getResDesc());
				} else {
					ToastUtil.showShort("设置成功");
					activity.asycData();
				}
			} else {
				ToastUtil.showShort("设置失败");
			}
		}
	}
}
