/*
 * Routes clicks from the history screen's controls to the owning BandTaskLinesActivity, reading
 * and changing its fields directly. The send button turns each item in activity.selectedMachine
 * into a SendTaskBoxInfo that carries only the id. It serialises that list with the activity's
 * Gson and passes the JSON to asycSendTaocanData. The two date buttons open CalendarPopupWindows
 * in mode 1 or mode 2. The close button of the select-plat popup dismisses the popup and clears
 * the field.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.model.SendTaskBoxInfo;

import java.util.ArrayList;
import java.util.List;

class ActionClickListener implements View.OnClickListener {
    final BandTaskLinesActivity activity;

    ActionClickListener(BandTaskLinesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.monitor_uav_history_return:
                activity.finish();
                break;
            case R.id.activity_send_button:
                // An empty selection sends nothing and only shows a toast. With two selected
                // items, the JSON is an array of two objects, each holding just an id.
                if (activity.selectedMachine.size() > 0) {
                    List<SendTaskBoxInfo> sendBoxs = new ArrayList<SendTaskBoxInfo>();
                    for (int i = 0; i < activity.selectedMachine.size(); i++) {
                        SendTaskBoxInfo sInfo = new SendTaskBoxInfo();
                        sInfo.setId(activity.selectedMachine.get(i).getId());
                        sendBoxs.add(sInfo);
                    }
                    activity.asycSendTaocanData(activity.gson.toJson(sendBoxs));
                } else {
                    ToastUtil.showShort("请选择历史轨迹");
                }
                break;
            case R.id.monitor_uav_history_today:
                Bundle bunlde = new Bundle();
                bunlde.putSerializable("plantOrderId", activity.plantOrderId);
                Intent intent = new Intent(activity.mContext, BandTaskLinesTodayActivity.class);
                intent.putExtras(bunlde);
                activity.startActivity(intent);
                break;
            case R.id.monitor_uav_history_start_day:
                // The last argument tells the popup which date it is for: 1 for the start day here
                // and 2 for the end day below. The created object is not stored.
                new BandTaskLinesActivity.CalendarPopupWindows(activity, activity.mContext, 1);
                break;
            case R.id.monitor_uav_history_end_day:
                new BandTaskLinesActivity.CalendarPopupWindows(activity, activity.mContext, 2);
                break;
            case R.id.monitor_uav_history_select_uav:
                activity.createSelectPlatPopupWindow();
                break;
            case R.id.monitor_uav_history_search:
                activity.doSearch();
                break;
            case R.id.monitor_uav_history_refresh:
                // The dialog is shown before the reload starts; the response callbacks close it
                // when a response arrives.
                activity.loadingDialog.show();
                activity.refreshListView();
                break;
            case R.id.company_select_plat_close:
                // The field is set to null after dismissal so the null checks in this class,
                // PlatItemClickListener and PlatPopupKeyListener treat the popup as gone and never
                // dismiss it twice.
                if (activity.mSelectPlatPopupWindow != null) {
                    activity.mSelectPlatPopupWindow.dismiss();
                    activity.mSelectPlatPopupWindow = null;
                }
                break;

        }
    }
}
