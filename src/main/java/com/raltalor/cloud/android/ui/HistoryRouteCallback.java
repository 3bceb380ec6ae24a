/*
 * Parses the track-point reply for MonitorHistoryItemActivity with the activity's Gson and mType
 * into two plan-task lists. It draws them with showAllHistory when at least one list has items.
 * Failures of any kind only toast.
 */
package com.raltalor.cloud.android.ui;

import android.os.Message;
import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Callback for the track points of MonitorHistoryItemActivity. Every outcome ends by sending
 * message 2 to mHander, on error as well as on any response.
 */
class HistoryRouteCallback extends StringCallback {
    final MonitorHistoryItemActivity activity;

    HistoryRouteCallback(MonitorHistoryItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A fresh Message is built each time because a Message already handed to a Handler must
        // not be sent again.
        activity.msg = new Message();
        activity.msg.what = 2;
        activity.mHander.sendMessage(activity.msg);
    }

    @Override
    public void onResponse(String response, int id) {
        if (response != null) {
            activity.monitorUavHistoryAirLinePointListVo = activity.gson.fromJson(response, activity.mType);
            if (activity.monitorUavHistoryAirLinePointListVo != null) {
                // Only "1" counts as success here; any other code, including an empty one, shows
                // resDesc.
                if (activity.monitorUavHistoryAirLinePointListVo.getResCode().equals("1")) {
                    // Both lists are replaced by the new result and may be null.
                    activity.mNetUavAirLineList = activity.monitorUavHistoryAirLinePointListVo.getResult().getPlantask();
                    activity.mNetUavAirLineListNone = activity.monitorUavHistoryAirLinePointListVo.getResult().getPlantaskfalse();
                    // The toast shows only when both lists are null or empty. One non-empty list
                    // is enough to draw, for example three plan tasks and no false ones.
                    if ((activity.mNetUavAirLineList == null || activity.mNetUavAirLineList.isEmpty())
                            && (activity.mNetUavAirLineListNone == null || activity.mNetUavAirLineListNone.isEmpty())) {
                        Toast.makeText(activity.mContext, "未获取到作业数据!", Toast.LENGTH_SHORT).show();
                    } else {
                        activity.showAllHistory();
                    }
                } else {
                    Toast.makeText(activity.mContext, "获取数据失败：" + activity.monitorUavHistoryAirLinePointListVo.getResDesc(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT).show();
        }
        // Sent after every branch, toasted failures included, so the handler gets message 2
        // whether the reply succeeded or not.
        activity.msg = new Message();
        activity.msg.what = 2;
        activity.mHander.sendMessage(activity.msg);
    }
}
