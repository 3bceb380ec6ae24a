package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.raltalor.cloud.android.model.UavDetailInfo;

/**
 * 点击今日历史的设备：打开该设备最近一次作业的轨迹页
 */
class IdleListItemClickListener implements AdapterView.OnItemClickListener {
    final MonitorActivity activity;

    IdleListItemClickListener(MonitorActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the box number is passed; these devices have no live position. Big type "2" opens the
     * machine screen; "1", empty or null opens the UAV screen.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UavDetailInfo info = activity.mNetUavTodayList.get(position);
        if ("2".equals(info.getBoxBigType())) {
            activity.intent = new Intent(activity.mContext, MonitorIdelDetailActivityMachine.class);
        } else {
            activity.intent = new Intent(activity.mContext, MonitorIdelDetailActivity.class);
        }
        activity.intent.putExtra("BoxNum", info.getBoxno());
        activity.startActivity(activity.intent);
    }
}
