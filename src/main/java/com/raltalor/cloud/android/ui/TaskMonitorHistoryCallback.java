/*
 * Receives the reply to the monitor-history list request and loads it into
 * TaskMonitorHistoryActivity. onResponse casts the body to String and passes it to handleResponse,
 * which parses it into monitorUavHistoryAirLineListVo. On resCode "1" it replaces mNetData and
 * rebuilds the list; otherwise it shows a toast.
 */
package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import okhttp3.Call;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;

class TaskMonitorHistoryCallback extends StringCallback {
    final TaskMonitorHistoryActivity activity;

    TaskMonitorHistoryCallback(TaskMonitorHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingDialog.close();
        Toast.makeText(activity.mContext, "请求超时,请重试", Toast.LENGTH_SHORT).show();
    }

    public void handleResponse(String response, int id) {
        // Closing the dialog first means success, error-code and null-body replies all dismiss it.
        activity. loadingDialog.close();
        if (response == null) {
            Toast.makeText(activity.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT).show();
        } else {
            activity.monitorUavHistoryAirLineListVo = activity.gson.fromJson(response.toString(), activity.monitorUavHistoryAirLineListType);
            if (activity.monitorUavHistoryAirLineListVo != null) {
                // Success needs exactly "1"; any other code shows resDesc from the server.
                if (activity.monitorUavHistoryAirLineListVo.getResCode().equals("1")) {
                    // mNetData is assigned before initUavAirLineListView runs, and
                    // TaskMonitorHistoryItemClickListener later reads rows from it by position.
                    activity. mNetData = activity.monitorUavHistoryAirLineListVo.getResult().getDatas();
                    activity.initUavAirLineListView();
                } else {
                    Toast.makeText(activity.mContext, "获取数据失败：" + activity.monitorUavHistoryAirLineListVo.getResDesc(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);

    }

}
