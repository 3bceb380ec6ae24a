/*
 * Handles the order-detail request for OrderTaskDetail0Activity. Each outcome hides the loading
 * dialog first. A null body, unparsable result or failure code ends in a toast; otherwise the JSON
 * is parsed with the activity's gson and type, and the first record is stored in orderDetailInfo
 * and rendered through iniOrderDetailInfo.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import okhttp3.Call;

/**
 * 订单详情页正常的响应回调
 * 
 *
 */
class OrderDetail0Callback extends StringCallback {
	final OrderTaskDetail0Activity activity;

	OrderDetail0Callback(OrderTaskDetail0Activity orderTaskDetail0Activity) {
		activity = orderTaskDetail0Activity;
	}

	public void handleOrderDetailResponse(String response, int id) {
		activity.loadingDialog.hide();
		if(response == null){
			ToastUtil.showShort("获取订单详情失败");
		}else{
			activity.orderDetailVO = activity.gson.fromJson(response.toString(), activity.type);
			if(activity.orderDetailVO == null){
				ToastUtil.showShort("获取订单详情失败");
			}else{
				// A resCode of "0" is treated as failure and shown with the server's resDesc; any
				// other code counts as success.
				if(activity.orderDetailVO.getResCode().equals("0")){
					ToastUtil.showShort("获取订单详情失败："+activity.orderDetailVO.getResDesc());
				}else{
					// Only the first entry of datas is used.
					activity.orderDetailInfo = activity.orderDetailVO.getResult().getDatas().get(0);
					activity.iniOrderDetailInfo();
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
		// The base callback delivers an Object, so it is cast to String before parsing.
		handleOrderDetailResponse((String) response, id);
	}
}
