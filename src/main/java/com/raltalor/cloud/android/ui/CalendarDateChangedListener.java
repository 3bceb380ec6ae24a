/*
 * Rewrites the given label each time the calendar in CalendarPopupWindows changes month. The label
 * reads year, then 年, then month, then 月, with no zero padding of the month.
 */
package com.raltalor.cloud.android.ui;

import android.widget.TextView;

import com.raltalor.cloud.android.calendar.KCalendar;

/**
 * Keeps the popup's month label in step with the month the calendar is showing.
 */
class CalendarDateChangedListener implements KCalendar.OnCalendarDateChangedListener {
    final CalendarPopupWindows popupWindows;
    final MonitorHistoryActivity activity;
    final TextView dateView;

    CalendarDateChangedListener(CalendarPopupWindows popupWindows, MonitorHistoryActivity activity, TextView dateView) {
        this.popupWindows = popupWindows;
        this.activity = activity;
        this.dateView = dateView;
    }

    @Override
    public void onCalendarDateChanged(int year, int month) {
        this.dateView.setText(year + "年" + month + "月");
    }
}
