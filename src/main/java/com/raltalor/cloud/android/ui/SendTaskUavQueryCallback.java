/*
 * Handles the reply to the UAV list request on the send-task screen. The loading dialog is hidden
 * first. A network error, an empty body, an unparsable body or resCode "0" each show a toast and
 * switch the UAV area to its no-data layout. Any other code keeps uavInfoListVo on the activity
 * and calls iniUavAdapter.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.UavInfoListVo;

import okhttp3.Call;

 /**
 *派任务界面SendTaskUavQueryCallback类
 *
 */
class SendTaskUavQueryCallback extends StringCallback {
    final OrderDetailSendTaskActivity activity;

    SendTaskUavQueryCallback(OrderDetailSendTaskActivity context) {
        this.activity = context;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingDialog.hide();
        ToastUtil.showShort("无法连接到服务器：请求超时");
        activity.viewUavNoDataLayout();

    }

    @Override
    public void onResponse(Object o, int id) {
        processUavListResponse((String) o, id);
    }

    public void processUavListResponse(String content, int id) {
        activity.loadingDialog.hide();
        if (content == null) {
            ToastUtil.showShort("获取农机信息失败");
            activity.viewUavNoDataLayout();
            return;
        }
        // Parsed with the activity's gson and UavVoType. An empty string makes Gson return null,
        // and the check below catches that.
        activity.uavInfoListVo = activity.gson.fromJson(content.toString(), activity.UavVoType);

        if (activity.uavInfoListVo == null) {
            ToastUtil.showShort("获取农机信息失败");
            activity.viewUavNoDataLayout();
            return;
        }

        String resCode = activity.uavInfoListVo.getResCode();
        String resDesc = activity.uavInfoListVo.getResDesc();
        // "0" is the failure code, and the server's resDesc is added to the toast.
        if (resCode.equals("0")) {
            ToastUtil.showShort("获取农机信息失败：" + resDesc);
            activity.viewUavNoDataLayout();
            return;
        } else {
            activity.iniUavAdapter();
        }

    }
}
