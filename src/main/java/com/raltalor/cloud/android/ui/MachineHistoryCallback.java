/*
 * Handles the history request result for MonitorHistoryItemActivityMachine. The JSON is parsed
 * into the activity's shared value object, and on success the activity's plantask and
 * plantaskfalse lists are replaced and drawn with showAllHistory. Each failure case shows a toast
 * instead. Whichever path runs, a message with what 2 is then posted to the activity's mHander, so
 * gson, mType, mContext and mHander must already be set.
 */
package com.raltalor.cloud.android.ui;

import android.os.Message;
import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

class MachineHistoryCallback extends StringCallback {
    final MonitorHistoryItemActivityMachine machine;
    MachineHistoryCallback(MonitorHistoryItemActivityMachine machine) {
        this.machine = machine;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A failed request skips parsing and toasts, and only posts the what 2 message.
        machine.msg = new Message();
        machine.msg.what = 2;
        machine.mHander.sendMessage(machine.msg);
    }

    @Override
    public void onResponse(String response, int id) {

        if (response != null) {
            machine.monitorUavHistoryAirLinePointListVo = machine.gson.fromJson(response.toString(), machine.mType);
            if (machine.monitorUavHistoryAirLinePointListVo != null) {
                // "1" is the success code; for any other code the toast shows the server's
                // resDesc.
                if (machine.monitorUavHistoryAirLinePointListVo.getResCode().equals("1")) {
                    // The old list objects are emptied before the fields are replaced with the
                    // lists from the new result.
                    if (machine.mNetUavAirLineList != null && machine.mNetUavAirLineList.isEmpty() == false) {
                        machine.mNetUavAirLineList.clear();
                    }
                    if (machine.mNetUavAirLineListNone != null && machine.mNetUavAirLineListNone.isEmpty() == false) {
                        machine.mNetUavAirLineListNone.clear();
                    }
                    machine.mNetUavAirLineList = machine.monitorUavHistoryAirLinePointListVo.getResult().getPlantask();
                    machine.mNetUavAirLineListNone = machine.monitorUavHistoryAirLinePointListVo.getResult().getPlantaskfalse();
                    // A toast is shown only when both lists are null or empty; one non-empty list
                    // is enough to draw the history.
                    if ((machine.mNetUavAirLineList == null || machine.mNetUavAirLineList.isEmpty()) &&
                            (machine.mNetUavAirLineListNone == null || machine.mNetUavAirLineListNone.isEmpty())) {

                        Toast.makeText(machine.mContext, "未获取到作业数据!", Toast.LENGTH_SHORT).show();

                    } else {
                        machine.showAllHistory();
                    }
                } else {
                    Toast.makeText(machine.mContext, "获取数据失败：" + machine.monitorUavHistoryAirLinePointListVo.getResDesc(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(machine.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(machine.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT).show();
        }
        // Sent after every branch of the response, so the handler gets what 2 whether or not data
        // was shown.
        machine.msg = new Message();
        machine.msg.what = 2;
        machine.mHander.sendMessage(machine.msg);
    }
}
