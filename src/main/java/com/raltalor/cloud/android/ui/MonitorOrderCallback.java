/*
 * Handles the reply carrying the online UAV list for MonitorOrderActivity. Both success and error
 * first post a message with what = 2 to the activity's handler. A parsed reply with result code
 * "1" then replaces uavOnlineInfos and has the activity rebuild its list and map, in that order.
 */
package com.raltalor.cloud.android.ui;

import android.os.Message;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import okhttp3.Call;

class MonitorOrderCallback extends StringCallback {
    final MonitorOrderActivity activity;

    MonitorOrderCallback(MonitorOrderActivity foractivitymap) {
        activity = foractivitymap;
    }

    @Override
    public void onResponse(String response, int id) {
        this.handleOnlineList(response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.msg = new Message();
        activity.msg.what = 2;
        activity.mHander.sendMessage(activity.msg);
    }

    public void handleOnlineList(String response, int id) {
        activity.msg = new Message();
        activity.msg.what = 2;
        activity.mHander.sendMessage(activity.msg);
        if (response != null) {
            activity.monitorUavAirLineListVo = activity.gson.fromJson(
                    response.toString(), activity.type);
            if (activity.monitorUavAirLineListVo != null) {
                if (activity.monitorUavAirLineListVo.getResCode().equals("1")) {
                    if (!activity.uavOnlineInfos.isEmpty()) {
                        activity.uavOnlineInfos.clear();
                    }
                    // The old list is cleared before the field points at the new data, so any
                    // holder of the old list sees it empty.
                    activity.uavOnlineInfos = activity.monitorUavAirLineListVo.getResult()
                            .getDatas();
                    activity.showUavList();
                    activity.refreshMap();
                }
            }
        }
    }
}
