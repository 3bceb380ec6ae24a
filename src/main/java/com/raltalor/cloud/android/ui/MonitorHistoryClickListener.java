package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

/**
 * Clicks of MonitorHistoryActivity: back, the date and device pickers, search, retry and the
 * close button of the device popup.
 */
class MonitorHistoryClickListener implements View.OnClickListener {
    final MonitorHistoryActivity activity;

    MonitorHistoryClickListener(MonitorHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.monitor_history_activity_back:// 返回上一页
                activity.finish();
                break;
            case R.id.monitor_history_begin_date:// 选择开始时间
                new CalendarPopupWindows(activity, activity, 1);
                break;
            case R.id.monitor_history_end_date:// 选择结束时间
                new CalendarPopupWindows(activity, activity, 2);
                break;
            case R.id.monitor_history_uav_num_layout:// 选择设备
                activity.createSelectPlatPopupWindow();
                break;
            case R.id.monitor_history_search_send:// 搜索
                doSearch();
                break;
            // Only gets the listener while the empty or no-network view is showing.
            case R.id.monitor_history_null_layout:// 网络重试
                activity.refreshListView();
                break;
            case R.id.popwindow_select_plat_close:// 关闭选择设备弹窗
                if (activity.mSelectPlatPopupWindow != null) {
                    activity.mSelectPlatPopupWindow.dismiss();
                    activity.mSelectPlatPopupWindow = null;
                }
                break;
        }
    }

    /**
     * Reads the dates and the device from the labels. "全部" is sent as an empty boxno. A begin
     * date after the end date shows the calendar message and keeps the previous query.
     */
    private void doSearch() {
        activity.beginDateStr = activity.monitor_history_begin_date.getText().toString();
        activity.endDateStr = activity.monitor_history_end_date.getText().toString();
        String boxNum = activity.monitor_history_uav_num.getText().toString();
        if ("全部".equals(boxNum)) {
            boxNum = "";
        }

        if (activity.isCanSearch(activity.beginDateStr, activity.endDateStr)) {
            activity.mFlyDate = activity.beginDateStr;
            activity.mFlyDateEnd = activity.endDateStr;
            activity.mBoxNum = boxNum;
            activity.refreshListView();
        } else {
            activity.createCalendarMsgPopupWindow();
        }
    }
}
