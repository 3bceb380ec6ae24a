/*
 * Click handler that moves the KCalendar it was built with forward by one month through
 * nextMonth(), leaving the popup open.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.calendar.KCalendar;

class CalendarNextMonthClickListener implements View.OnClickListener {
    final BandTaskLinesActivity.CalendarPopupWindows popupWindows;
    final BandTaskLinesActivity activity;
    final KCalendar calendar;

    CalendarNextMonthClickListener(BandTaskLinesActivity.CalendarPopupWindows popupWindows, BandTaskLinesActivity activity, KCalendar calendar) {
        this.popupWindows = popupWindows;
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onClick(View view) {
        // No view id is checked, so any view this listener is attached to triggers the step
        // forward.
        this.calendar.nextMonth();
    }
}
