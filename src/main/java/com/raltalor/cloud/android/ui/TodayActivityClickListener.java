/*
 * Dispatches clicks on the today task screen: one id closes it, one sends the selected devices to
 * the server, and one reloads the device list.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.model.EquipInfo;
import com.raltalor.cloud.android.model.EquipSendInfo;

import java.util.ArrayList;
import java.util.List;

class TodayActivityClickListener implements View.OnClickListener {
    final BandTaskLinesTodayActivity activity;

    TodayActivityClickListener(BandTaskLinesTodayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131689597:
                this.activity.finish();
                return;
            case 2131689610:
                // Each selected EquipInfo becomes an EquipSendInfo carrying only its box number;
                // the list is serialized with the activity's Gson and passed to
                // asycSendTaocanData. For example, two selected devices produce a JSON array of
                // two objects.
                if (this.activity.selectedMachine.size() > 0) {
                    List<EquipSendInfo> sendList = new ArrayList<>();
                    for (int i = 0; i < this.activity.selectedMachine.size(); i++) {
                        EquipSendInfo sendInfo = new EquipSendInfo();
                        sendInfo.setBoxNo(((EquipInfo) this.activity.selectedMachine.get(i)).getBoxno());
                        sendList.add(sendInfo);
                    }
                    this.activity.asycSendTaocanData(this.activity.gson.toJson(sendList));
                    return;
                }
                // With nothing selected, no request is made and a toast asks the user to choose a
                // monitoring device.
                ToastUtil.showShort("请选择监控设备");
                return;
            case 2131689638:
                this.activity.refreshListView();
                return;
            default:
                return;
        }
    }
}
