/*
 * Handles the reply to the idle detail screen's flight-line request. It posts message 2 to
 * mHander, parses the JSON into a MonitorUavAirLineListVo, and takes the first mapbase entry as
 * current UAV info shown through refreshNowData. It then replaces the two plan-task lists and
 * draws them with showAllLines. Problems are reported with toasts, except that a non-success
 * result code is reported only while mFirstRefreshMap is set.
 */
package com.raltalor.cloud.android.ui;

import android.os.Message;
import android.widget.Toast;

import com.raltalor.cloud.android.model.MonitorNowUavInfo;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.MonitorUavAirLineListVo;

import okhttp3.Call;

class MonitorIdelAirLineCallback extends StringCallback {
    final MonitorIdelDetailActivity activity;

    MonitorIdelAirLineCallback(final MonitorIdelDetailActivity activity) {
        this.activity = activity;
    }

    public void handleAirLineResponse(String response, int id) {
        // Message 2 goes out before any parsing, so it is sent on every response. onError also
        // sends it and shows a failure toast.
        activity.message = new Message();
        activity.message.what = 2;
        activity.mHander.sendMessage(activity.message);
        if (response != null) {
            activity.monitorUavAirLineListVo = activity.gson.fromJson(response.toString(), activity.uavNowAirLineType);
            if (activity.monitorUavAirLineListVo != null) {
                // Only result code "1" updates the screen; a null body or a null parse result
                // falls through to the generic server-error toast.
                if (activity.monitorUavAirLineListVo.getResCode().equals("1")) {
                    if (activity.mNetUavAirLineList != null && !activity.mNetUavAirLineList.isEmpty()) {
                        activity.mNetUavAirLineList.clear();
                    }
                    if (activity.mNetUavAirLineListNone != null && !activity.mNetUavAirLineListNone.isEmpty()) {
                        activity.mNetUavAirLineListNone.clear();
                    }
                    // A missing or empty mapbase shows a toast only, and the plan-task lists below
                    // are still read and drawn, so line drawing does not depend on having current
                    // UAV info.
                    if (activity.monitorUavAirLineListVo.getResult().getMapbase() == null || activity.monitorUavAirLineListVo.getResult().getMapbase().isEmpty()) {
                        Toast.makeText(activity.mContext, "未获取到作业信息!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only element 0 of mapbase is used; any further entries are ignored.
                        activity.mNetNowUavInfo = (MonitorNowUavInfo) activity.monitorUavAirLineListVo.getResult().getMapbase().get(0);
                        activity.refreshNowData();
                    }
                    activity.mNetUavAirLineList = activity.monitorUavAirLineListVo.getResult().getPlantask();
                    activity.mNetUavAirLineListNone = activity.monitorUavAirLineListVo.getResult().getPlantaskfalse();
                    // Lines are drawn if either plantask or plantaskfalse has entries; only when
                    // both are null or empty does the no-data toast show.
                    if ((activity.mNetUavAirLineList != null && !activity.mNetUavAirLineList.isEmpty())
                            || (activity.mNetUavAirLineListNone != null && !activity.mNetUavAirLineListNone.isEmpty())) {
                        activity.showAllLines();
                    } else {
                        Toast.makeText(activity.mContext, "未获取到作业数据!", Toast.LENGTH_SHORT).show();
                    }
                } else if (activity.mFirstRefreshMap) {
                    Toast.makeText(activity.mContext, "获取数据失败：" + activity.monitorUavAirLineListVo.getResDesc(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        activity.message = new Message();
        activity.message.what = 2;
        activity.mHander.sendMessage(activity.message);
        // The error path posts the same message 2 as a response would, and also shows the generic
        // server-error toast.
        Toast.makeText(activity.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String json, int id) {
        handleAirLineResponse(json, id);
    }
}
