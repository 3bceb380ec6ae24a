package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 获取订单的机手、农机
 */
class UavOrderListCallback extends StringCallback {
	final OrderDetail3Activity activity;

	UavOrderListCallback(OrderDetail3Activity activity) {
		this.activity = activity;
	}

	/**
	 * A reply without a result leaves the flyer summary as it is. Otherwise the result must hold
	 * non-null datas and uavOrderList, since iniFlyerUavData sizes both.
	 */
	public void handleUavOrderResponse(String response, int id) {
		if (response == null) {
			return;
		}
		activity.flyerUavInfoListVo = activity.gson.fromJson(response, activity.flyerUavInfoListVoType);
		if (activity.flyerUavInfoListVo != null && activity.flyerUavInfoListVo.getResult() != null) {
			activity.flyerUavInfoList = activity.flyerUavInfoListVo.getResult();
			activity.iniFlyerUavData();
		}
	}

	/**
	 * Errors are not shown; the summary keeps its layout text.
	 */
	@Override
	public void onError(Call call, Exception e, int id) {
	}

	@Override
	public void onResponse(Object response, int id) {
		handleUavOrderResponse((String) response, id);
	}
}
