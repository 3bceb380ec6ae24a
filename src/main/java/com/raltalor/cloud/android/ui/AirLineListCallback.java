/*
 * Parses the air-line list response with the activity's Gson, in the same way as
 * AirLineDataCallback. On resCode "1", it stores the result's datas in activity.mNetData and
 * rebuilds the list through initUavAirLineListView. Any other outcome shows the no-connection
 * layout, closes the loading dialog and shows a toast. It differs in which list it empties before
 * the update: mNetUavHistoryAirLineList instead of mNetData.
 */
package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import okhttp3.Call;

class AirLineListCallback extends StringCallback {
    final BandTaskLinesActivity activity;

    AirLineListCallback(BandTaskLinesActivity outer) {
        super();
        this.activity = outer;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A transport error only switches the layout and shows a retry toast.
        activity.viewNoConnectLayout();
        Toast.makeText(activity.mContext, "请求超时,请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object o, int id) {
        handleAirLineResponse((String) o, id);
    }

    public void handleAirLineResponse(String response, int id) {
        // A null body and a body that parses to null both give the server-error toast. A parsed
        // reply with a code other than "1" shows its resDesc.
        if (response != null) {
            activity.monitorUavHistoryAirLineListVo = activity.gson.fromJson(response.toString(), activity.monitorUavHistoryAirLineListType);
            if (activity.monitorUavHistoryAirLineListVo != null) {
                if (activity.monitorUavHistoryAirLineListVo.getResCode().equals("1")) {
                    // The displayed list is emptied before the new data is stored and the list
                    // view is rebuilt.
                    if (!activity.mNetUavHistoryAirLineList.isEmpty()) {
                        activity.mNetUavHistoryAirLineList.clear();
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
}
