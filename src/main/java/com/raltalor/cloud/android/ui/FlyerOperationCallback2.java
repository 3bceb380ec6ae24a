/*
 * Handles the reply to a flyer operation started by ManageFlyerActivity. Both callbacks first hide
 * the activity's loading view; onResponse casts the body to String and hands it to
 * handleFlyerOperationResult, which parses it with the activity's gson into activity.commonVO. Any
 * result code other than "0" shows its toast and reloads the list through initListView, so the
 * change appears; a null body or null parse result only toasts.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.CommonVO;
import okhttp3.Call;

class FlyerOperationCallback2 extends StringCallback {
	final ManageFlyerActivity activity;

	FlyerOperationCallback2(ManageFlyerActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleFlyerOperationResult(String s, int i) {
		activity.loadingView.hide();
		if (s == null) {
			ToastUtil.showShort("\u64CD\u4F5C\u5931\u8D25");
		} else {
			activity.commonVO = activity.gson.fromJson(s.toString(), activity.commonVOType);
			if (activity.commonVO != null) {
				// result code "0" means the server rejected the operation
				if (activity.commonVO.getResCode().equals("0")) {
					// The server's resDesc is appended to the toast so the user sees why the
					// operation was refused.
					ToastUtil.showShort((new StringBuilder()).append("\u64CD\u4F5C\u5931\u8D25\uFF1A").append(activity.commonVO.getResDesc()).toString());
				} else {
					ToastUtil.showShort("\u64CD\u4F5C\u6210\u529F");
					activity.initListView();
				}
			} else {
				ToastUtil.showShort("\u64CD\u4F5C\u5931\u8D25");
			}
		}
	}

	@Override
	public void onError(Call call, Exception exception, int i) {
		activity.loadingView.hide();
		ToastUtil.showShort("\u65E0\u6CD5\u8FDE\u63A5\u5230\u670D\u52A1\u5668\uFF1A\u8BF7\u6C42\u8D85\u65F6");
	}

	@Override
	public void onResponse(Object obj, int i) {
		handleFlyerOperationResult((String) obj, i);
	}
}
