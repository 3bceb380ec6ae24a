/*
 * Reacts to a day tap in the KCalendar shown by CalendarPopupWindows. A tap on a day from the
 * neighbouring month moves the calendar to that month. A tap inside the shown month highlights
 * that day and stores its string in activity.date.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.calendar.KCalendar;

class CalendarDayClickListener implements KCalendar.OnCalendarClickListener {
final BandTaskLinesActivity.CalendarPopupWindows windows;
final BandTaskLinesActivity activity;
    final KCalendar calendar;

    CalendarDayClickListener(BandTaskLinesActivity.CalendarPopupWindows windows, BandTaskLinesActivity activity, KCalendar calendar) {
        this.windows = windows;
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onCalendarClick(int row, int col, String dateFormat) {
        // The month is the text between the first and the last dash, so a year-month-day string
        // gives its middle field.
        int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-")
                + 1, dateFormat.lastIndexOf("-")));

        // Example: with month 1 shown, a tapped month of 12 gives 1 - 12 = -11, so the calendar
        // goes back a month. With month 5 shown and month 4 tapped, 5 - 4 = 1 does the same.
        if (calendar.getCalendarMonth() - month == 1//跨年跳转
                || calendar.getCalendarMonth() - month == -11) {
            calendar.lastMonth();

        } else if (month - calendar.getCalendarMonth() == 1 //跨年跳转
                || month - calendar.getCalendarMonth() == -11) {
            calendar.nextMonth();

        } else {
            // All backgrounds are cleared first so that only one day stays highlighted.
            calendar.removeAllBgColor();
            calendar.setCalendarDayBgColor(dateFormat, 2130837639);
            activity.date = dateFormat;//最后返回给全局 date
        }
    }
}
