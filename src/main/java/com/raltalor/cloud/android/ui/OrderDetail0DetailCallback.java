/*
 * Loads the order detail. It parses the reply into orderDetailVO with the activity's type token.
 * On success it takes the first record into orderDetailInfo and calls iniOrderDetailInfo to fill
 * the page. A null reply or a failure code only shows a toast and leaves orderDetailInfo
 * unchanged.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 *获取订单详情
 */
class OrderDetail0DetailCallback extends StringCallback {
    final OrderDetail0Activity activity;

    OrderDetail0DetailCallback(OrderDetail0Activity activity) {
        this.activity = activity;
    }

    public void handleOrderDetailResponse(String response, int id) {
        activity.loadingDialog.hide();
        if (response == null) {
            ToastUtil.showShort("获取订单详情失败");
        } else {
            activity.orderDetailVO = activity.gson.fromJson(response.toString(), activity.type);
            if (activity.orderDetailVO != null) {
                if (activity.orderDetailVO.getResCode().equals("0")) {
                    ToastUtil.showShort("获取订单详情失败：" + activity.orderDetailVO.getResDesc());
                } else {
                    // Only the first entry of the datas list is used, and later entries are
                    // ignored. The field is set before iniOrderDetailInfo runs, so that call sees
                    // the new record.
                    activity.orderDetailInfo = activity.orderDetailVO.getResult().getDatas().get(0);
                    activity.iniOrderDetailInfo();
                }
            } else {
                ToastUtil.showShort("获取订单详情失败");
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
        handleOrderDetailResponse((String) response, id);
    }
}
