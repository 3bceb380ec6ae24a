/*
 * Handles the reply to the flyer list request on the add-flyer screen, and every path first hides
 * the loading dialog. A network error, an empty body, an unparsable body or resCode "0" each show
 * a toast and switch the activity to its no-data layout. Any other code keeps the parsed
 * flyerInfoListVo on the activity and calls iniFlyerAdapter.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.FlyerInfoListVo;

import okhttp3.Call;

/**
 *订单任务界面添加机手的AddTaskFlyerQueryCallback类
 *
 */
class AddTaskFlyerQueryCallback extends StringCallback {
    final OrderDetailTaskAddFlyerActivity activity;

    AddTaskFlyerQueryCallback(OrderDetailTaskAddFlyerActivity context) {
        this.activity = context;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingDialog.hide();
        ToastUtil.showShort("无法连接到服务器：请求超时");
        // Even a failed request swaps in the no-data layout, so the screen never keeps showing an
        // outdated list.
        activity.viewFlyerNoDataLayout();
    }


    @Override
    public void onResponse(Object o, int id) {
        processFlyerListResponse((String) o, id);
    }

    public void processFlyerListResponse(String content, int id) {
        activity.loadingDialog.hide();
        if (content == null) {
            ToastUtil.showShort("获取机手信息失败");
            activity.viewFlyerNoDataLayout();
            return;
        }
        // Parsed with the activity's gson and FlyerVoType. Gson returns null for an empty string,
        // and the check below handles that case.
        activity.flyerInfoListVo = activity.gson.fromJson(content.toString(), activity.FlyerVoType);

        if (activity.flyerInfoListVo == null) {
            ToastUtil.showShort("获取机手信息失败");
            activity.viewFlyerNoDataLayout();
            return;
        }

        String resCode = activity.flyerInfoListVo.getResCode();
        String resDesc = activity.flyerInfoListVo.getResDesc();
        // "0" is the failure code, and the server's resDesc is added to the toast.
        if (resCode.equals("0")) {
            ToastUtil.showShort("获取机手信息失败：" + resDesc);
            activity.viewFlyerNoDataLayout();
            return;
        } else {
            activity.iniFlyerAdapter();
        }
    }
}
