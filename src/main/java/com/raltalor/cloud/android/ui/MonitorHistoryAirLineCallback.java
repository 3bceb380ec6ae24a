/*
 * Handles the server reply for a machine's flight-line history. It parses the JSON into a
 * MonitorUavHistoryAirLinePointListVo on the machine activity, replaces the activity's two
 * plan-task lists, and then either draws them through showAllHistory or shows a toast. Whatever
 * the outcome, including a network error, it posts message 2 to the activity's mHander, so each
 * request yields exactly one such message.
 */
package com.raltalor.cloud.android.ui;

import android.os.Message;
import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.MonitorUavHistoryAirLinePointListVo;

import okhttp3.Call;

class MonitorHistoryAirLineCallback extends StringCallback {
    final MonitorHistoryItemControlActivityMachine machine;

    MonitorHistoryAirLineCallback(final MonitorHistoryItemControlActivityMachine machine) {
        this.machine = machine;
    }

    /**
     * Result code "1" is the only path that touches the lists. Any other code shows a toast with
     * the reply's resDesc appended, and a null body or a null parse result shows the generic
     * server-error toast.
     */
    public void handleHistoryResponse(final String json, int id) {
        if (json != null) {
            machine.monitorUavHistoryAirLinePointListVo = machine.gson.fromJson(json.toString(), machine.mType);
            if (machine.monitorUavHistoryAirLinePointListVo != null) {
                if (machine.monitorUavHistoryAirLinePointListVo.getResCode().equals("1")) {
                    if (machine.mNetUavAirLineList != null && !machine.mNetUavAirLineList.isEmpty()) {
                        // Clearing empties the old list object itself, so any other holder of that
                        // same reference also sees it empty before the field is reassigned below.
                        machine.mNetUavAirLineList.clear();
                    }
                    if (machine.mNetUavAirLineListNone != null && !machine.mNetUavAirLineListNone.isEmpty()) {
                        machine.mNetUavAirLineListNone.clear();
                    }
                    machine.mNetUavAirLineList = machine.monitorUavHistoryAirLinePointListVo.getResult().getPlantask();
                    machine.mNetUavAirLineListNone = machine.monitorUavHistoryAirLinePointListVo.getResult().getPlantaskfalse();
                    // History is drawn when either plantask or plantaskfalse has entries; the
                    // no-data toast appears only when both are null or empty.
                    if ((machine.mNetUavAirLineList != null && !machine.mNetUavAirLineList.isEmpty())
                            || (machine.mNetUavAirLineListNone != null && !machine.mNetUavAirLineListNone.isEmpty())) {
                        machine.showAllHistory();
                    } else {
                        Toast.makeText(machine.mContext, "未获取到作业数据!", Toast.LENGTH_SHORT).show();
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
        // Reached after every branch above, so mHander hears about successes and failures alike.
        machine.msg = new Message();
        machine.msg.what = 2;
        machine.mHander.sendMessage(machine.msg);
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        machine.msg = new Message();
        machine.msg.what = 2;
        machine.mHander.sendMessage(machine.msg);
    }

    @Override
    public void onResponse(String json, int id) {
        handleHistoryResponse(json, id);
    }
}
