/*
 * Handles the air-line list response for BandTaskLinesActivity. The string body is parsed with the
 * activity's Gson into monitorUavHistoryAirLineListVo. On resCode "1", the result's datas replace
 * activity.mNetData and initUavAirLineListView rebuilds the list. Every other outcome shows the
 * no-connection layout, closes the loading dialog and shows a toast. onResponse casts the result
 * to String before passing it on.
 */
package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import okhttp3.Call;

class AirLineDataCallback extends StringCallback {
    final BandTaskLinesActivity activity;

    AirLineDataCallback(BandTaskLinesActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleAirLineResponse(String response, int id) {
        if (response != null) {
            activity.monitorUavHistoryAirLineListVo = activity.gson.fromJson(response.toString(), activity.monitorUavHistoryAirLineListType);
            if (activity.monitorUavHistoryAirLineListVo != null) {
                // Only the code "1" counts as success. Any other code shows the server's own
                // resDesc in the toast.
                if (activity.monitorUavHistoryAirLineListVo.getResCode().equals("1")) {
                    if (!activity.mNetData.isEmpty()) {
                        // The old list object is emptied before the field is pointed at the new
                        // list from the response.
                        activity.mNetData.clear();
                    }
                    activity.mNetData = activity.monitorUavHistoryAirLineListVo.getResult().getDatas();
                    activity.initUavAirLineListView();
                    activity.loadingDialog.close();
                } else {
                    activity.viewNoConnectLayout();
                    activity.loadingDialog.close();
                    Toast.makeText(activity.mContext, "获取数据失败：" + activity.monitorUavHistoryAirLineListVo.getResDesc(), Toast.LENGTH_SHORT).show();
                }
            } else {
                activity.viewNoConnectLayout();
                activity.loadingDialog.close();
                Toast.makeText(activity.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.viewNoConnectLayout();
            activity.loadingDialog.close();
            Toast.makeText(activity.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A transport error switches to the no-connection layout and asks the user to try again.
        activity.viewNoConnectLayout();
        Toast.makeText(activity.mContext, "请求超时,请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object o, int id) {
        handleAirLineResponse((String) o, id);
    }
}
