/*
 * Closes the calendar popup, then copies the activity's current date text into the begin or the
 * end history date field, as chosen by the flag given at construction.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

class CalendarDateSelectClickListener implements View.OnClickListener {
    final BandTaskLinesActivity.CalendarPopupWindows popupWindows;
    final BandTaskLinesActivity activity;
    final int dateFlag;

    CalendarDateSelectClickListener(BandTaskLinesActivity.CalendarPopupWindows popupWindows, BandTaskLinesActivity activity, int dateFlag) {
        this.popupWindows = popupWindows;
        this.activity = activity;
        this.dateFlag = dateFlag;
    }

    @Override
    public void onClick(View view) {
        popupWindows.dismiss();
        // 1 fills the begin date, anything else the end date
        if (this.dateFlag == 1) {
            // activity.date is read at click time, so it must already hold the picked day's text
            // when this runs.
            activity.monitor_history_begin_date.setText(activity.date);
            return;
        }
        activity.monitor_history_end_date.setText(activity.date);
    }
}
