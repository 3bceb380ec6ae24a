package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.calendar.KCalendar;

/**
 * 日历选中日期（轨迹回放）
 */
class CalendarDayClickListener2 implements KCalendar.OnCalendarClickListener {
    final CalendarPopupWindows popupWindows;
    final MonitorHistoryActivity activity;
    final KCalendar calendar;

    CalendarDayClickListener2(CalendarPopupWindows popupWindows, MonitorHistoryActivity activity, KCalendar calendar) {
        this.popupWindows = popupWindows;
        this.activity = activity;
        this.calendar = calendar;
    }

    /**
     * A day of the previous or next month pages the calendar (the -11 cases wrap the year). A
     * day of the shown month is highlighted and stored in activity.date.
     */
    @Override
    public void onCalendarClick(int row, int col, String dateFormat) {
        int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-")
                + 1, dateFormat.lastIndexOf("-")));

        if (calendar.getCalendarMonth() - month == 1//跨年跳转
                || calendar.getCalendarMonth() - month == -11) {
            calendar.lastMonth();

        } else if (month - calendar.getCalendarMonth() == 1 //跨年跳转
                || month - calendar.getCalendarMonth() == -11) {
            calendar.nextMonth();

        } else {
            calendar.removeAllBgColor();
            calendar.setCalendarDayBgColor(dateFormat, R.drawable.blue_calendar_bg);
            activity.date = dateFormat;//最后返回给全局 date
        }
    }
}
