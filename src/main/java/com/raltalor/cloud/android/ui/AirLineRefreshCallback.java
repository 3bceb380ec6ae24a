/*
 * Parses one page of MonitorHistoryActivity's track history with the activity's Gson and type
 * token, and keeps the parsed object and its rows on the activity. Only the success path closes
 * loadingDialog; each failure calls viewNoConnectLayout instead. AirLineLoadMoreCallback reuses
 * this class unchanged.
 */
package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import okhttp3.Call;

/**
 * Handles a page of the track history of MonitorHistoryActivity. Result code "1" hands the rows to
 * initUavAirLineListView; every other outcome shows the no-connection layout and a toast.
 */
class AirLineRefreshCallback extends StringCallback {
    final MonitorHistoryActivity activity;

    AirLineRefreshCallback(MonitorHistoryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Any transport error lands here, not only a timeout, and each shows the same retry toast.
        activity.viewNoConnectLayout();
        Toast.makeText(activity.mContext, "请求超时,请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        if (response != null) {
            activity.monitorUavHistoryAirLineListVo = activity.gson.fromJson(response, activity.monitorUavHistoryAirLineListType);
            if (activity.monitorUavHistoryAirLineListVo != null) {
                if (activity.monitorUavHistoryAirLineListVo.getResCode().equals("1")) {
                    // The rows are stored on the activity before initUavAirLineListView runs, and
                    // the dialog closes only after the list is built.
                    activity.mNetData = activity.monitorUavHistoryAirLineListVo.getResult().getDatas();
                    activity.initUavAirLineListView();
                    activity.loadingDialog.close();
                } else {
                    // A parsed reply whose code is not "1" also shows resDesc, so the server's own
                    // reason reaches the user.
                    activity.viewNoConnectLayout();
                    Toast.makeText(activity.mContext, "获取数据失败：" + activity.monitorUavHistoryAirLineListVo.getResDesc(), Toast.LENGTH_SHORT).show();
                }
            } else {
                activity.viewNoConnectLayout();
                Toast.makeText(activity.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.viewNoConnectLayout();
            Toast.makeText(activity.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT).show();
        }
    }
}
