/*
 * Fills the device list of the history screen's selector popup from the server reply and tells the
 * user with a toast on every other outcome.
 */
package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import okhttp3.Call;

/**
 * Handles the device list of the selector popup of MonitorHistoryActivity. Failures only show a
 * toast.
 */
class UavListCallback3 extends StringCallback {
    final MonitorHistoryActivity activity;

    UavListCallback3(MonitorHistoryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Any transport error, not only a timeout, shows this same retry message.
        Toast.makeText(activity.mContext, "请求超时,请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        if (response != null) {
            activity.monitorAllUavListVo = activity.gson.fromJson(response, activity.uavListType);
            if (activity.monitorAllUavListVo != null) {
                // Only resCode "1" fills mNetBoxList and builds the list view. Any other code, for
                // example "0", shows the server's resDesc after the failure prefix.
                if (activity.monitorAllUavListVo.getResCode().equals("1")) {
                    activity.mNetBoxList = activity.monitorAllUavListVo.getResult().getUvaList();
                    activity.initUavListView();
                } else {
                    Toast.makeText(activity.mContext, "获取数据失败：" + activity.monitorAllUavListVo.getResDesc(), Toast.LENGTH_SHORT).show();
                }
            } else {
                // A body that parses to null and a null body both give the same generic
                // server-error toast.
                Toast.makeText(activity.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT).show();
        }
    }
}
