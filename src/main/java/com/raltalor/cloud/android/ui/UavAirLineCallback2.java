/*
 * Processes the flight-line reply for netUavAirLine and reports to mHander. A resCode of "1"
 * replaces the current record and both line lists, then either draws all lines and posts code 3,
 * or posts code 2 with a fixed message when both lists are empty. Another resCode posts code 2
 * with the server's description, but only while mFirstRefreshMap is still set. An empty or
 * unparsable reply posts code 2. A transport error posts only code 3, so the title leaves its
 * loading state without a toast.
 */
package com.raltalor.cloud.android.ui;

import android.os.Message;

import com.raltalor.cloud.android.model.MonitorNowUavInfo;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.MonitorUavAirLineListVo;

import okhttp3.Call;

class UavAirLineCallback2 extends StringCallback {
    final MonitorDetailActivityMachine machine;

    UavAirLineCallback2(MonitorDetailActivityMachine detailMachine) {
        machine = detailMachine;
    }

    public void handleResponse(String s, int i) {
        if (s != null) {
            // uavNowAirLineType supplies the target type Gson parses into.
            machine.monitorUavAirLineListVo = machine.gson.fromJson(s.toString(), machine.uavNowAirLineType);
            if (machine.monitorUavAirLineListVo != null) {
                if (machine.monitorUavAirLineListVo.getResCode().equals("1")) {
                    // The old lists are emptied in place before being replaced, so any other
                    // holder of those list objects also sees them cleared.
                    if (machine.mNetUavAirLineList != null && !machine.mNetUavAirLineList.isEmpty()) {
                        machine.mNetUavAirLineList.clear();
                    }
                    if (machine.mNetUavAirLineListNone != null && !machine.mNetUavAirLineListNone.isEmpty()) {
                        machine.mNetUavAirLineListNone.clear();
                    }
                    if (machine.monitorUavAirLineListVo.getResult().getMapbase() != null && !machine.monitorUavAirLineListVo.getResult().getMapbase().isEmpty()) {
                        // Only the first mapbase entry becomes the current record, and
                        // refreshNowData runs before the lists below are read. With no entry, code
                        // 3 only clears the loading title.
                        machine.mNetNowUavInfo = (MonitorNowUavInfo) machine.monitorUavAirLineListVo.getResult().getMapbase().get(0);
                        machine.refreshNowData();
                    } else {
                        machine.msg = new Message();
                        machine.msg.what = 3;
                        machine.mHander.sendMessage(machine.msg);
                    }
                    machine.mNetUavAirLineList = machine.monitorUavAirLineListVo.getResult().getPlantask();
                    machine.mNetUavAirLineListNone = machine.monitorUavAirLineListVo.getResult().getPlantaskfalse();
                    // A null list counts as empty here, so a toast is posted only when both lists
                    // are null or empty.
                    if ((machine.mNetUavAirLineList == null || machine.mNetUavAirLineList.isEmpty()) && (machine.mNetUavAirLineListNone == null || machine.mNetUavAirLineListNone.isEmpty())) {
                        machine.msg = new Message();
                        machine.msg.what = 2;
                        machine.msg.obj = "\u672A\u83B7\u53D6\u5230\u4F5C\u4E1A\u6570\u636E!";
                        machine.mHander.sendMessage(machine.msg);
                    } else {
                        machine.showAllLines();
                        machine.msg = new Message();
                        machine.msg.what = 3;
                        machine.mHander.sendMessage(machine.msg);
                    }
                } else if (machine.mFirstRefreshMap) {
                    machine.msg = new Message();
                    machine.msg.what = 2;
                    machine.msg.obj = (new StringBuilder()).append("\u83B7\u53D6\u6570\u636E\u5931\u8D25\uFF1A").append(machine.monitorUavAirLineListVo.getResDesc()).toString();
                    machine.mHander.sendMessage(machine.msg);
                }
            } else {
                machine.msg = new Message();
                machine.msg.what = 2;
                machine.msg.obj = "\u83B7\u53D6\u6570\u636E\u5931\u8D25\uFF1A\u670D\u52A1\u5668\u5F02\u5E38!";
                machine.mHander.sendMessage(machine.msg);
            }
        } else {
            machine.msg = new Message();
            machine.msg.what = 2;
            machine.msg.obj = "\u83B7\u53D6\u6570\u636E\u5931\u8D25\uFF1A\u670D\u52A1\u5668\u5F02\u5E38!";
            machine.mHander.sendMessage(machine.msg);
        }
    }

    @Override
    public void onError(Call call, Exception exception, int i) {
        machine.msg = new Message();
        machine.msg.what = 3;
        machine.mHander.sendMessage(machine.msg);
    }

    @Override
    public void onResponse(String response, int i) {
        handleResponse(response, i);
    }
}
