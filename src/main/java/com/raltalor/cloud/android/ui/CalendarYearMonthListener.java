/*
 * Keeps a title TextView in step with the KCalendar's shown month by rewriting it each time the
 * calendar reports a year and month change.
 */
package com.raltalor.cloud.android.ui;

import android.widget.TextView;

import com.raltalor.cloud.android.calendar.KCalendar;

class CalendarYearMonthListener implements KCalendar.OnCalendarDateChangedListener {
    final BandTaskLinesActivity.CalendarPopupWindows popupWindows;
    final BandTaskLinesActivity activity;
    final TextView dateView;

    CalendarYearMonthListener(BandTaskLinesActivity.CalendarPopupWindows popupWindows, BandTaskLinesActivity activity, TextView dateView) {
        this.popupWindows = popupWindows;
        this.activity = activity;
        this.dateView = dateView;
    }

    @Override
    public void onCalendarDateChanged(int year, int month) {
        // Joins the numbers with the 年 and 月 suffixes; month is printed as received, so 3 shows as
        // 3月 with no zero padding.
        this.dateView.setText(year + "年" + month + "月");
    }
}
