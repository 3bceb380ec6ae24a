package com.raltalor.cloud.android.ui;

import android.view.View;

/**
 * Confirms the date picked in the calendar popup by copying the activity's date into the begin
 * or end field.
 */
class CalendarConfirmClickListener implements View.OnClickListener {
    final CalendarPopupWindows popupWindows;
    final MonitorHistoryActivity activity;
    final int bigType;

    CalendarConfirmClickListener(CalendarPopupWindows popupWindows, MonitorHistoryActivity activity, int bigType) {
        this.popupWindows = popupWindows;
        this.activity = activity;
        this.bigType = bigType;
    }

    @Override
    public void onClick(View view) {
        popupWindows.dismiss();
        // 1 fills the begin date, anything else the end date
        if (bigType == 1) {
            activity.monitor_history_begin_date.setText(activity.date);
        } else {
            activity.monitor_history_end_date.setText(activity.date);
        }
    }
}
