/*
 * Advances the KCalendar of a CalendarPopupWindows by one month when clicked, and onClick does not
 * use the popup or the activity it holds.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.calendar.KCalendar;

/**
 * Click handler for the popup's next-month control.
 */
class NextMonthClickListener implements View.OnClickListener {
    final CalendarPopupWindows popupWindows;
    final MonitorHistoryActivity activity;
    final KCalendar calendar;

    NextMonthClickListener(CalendarPopupWindows popupWindows, MonitorHistoryActivity activity, KCalendar calendar) {
        this.popupWindows = popupWindows;
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onClick(View view) {
        // Only the calendar's shown month changes, and no date label of the activity is touched.
        this.calendar.nextMonth();
    }
}
