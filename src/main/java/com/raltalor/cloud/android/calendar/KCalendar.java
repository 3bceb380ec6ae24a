/*
 * Month calendar widget. The constructor builds a weekday header and a 6×7 grid of TextViews, then
 * shows the current month. showCalendar fills dayDates with yyyy-MM-dd strings for the 42 days
 * that start on the Sunday of the week holding the 1st, and greys out days outside the month.
 * refreshDays paints backgrounds and bottom marks from the two date-keyed maps, and each cell
 * click reports its row, column and date string.
 */
package com.raltalor.cloud.android.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 月历控件：一行星期标题，下面6行7列的日期格（含上月末和下月初的日期）
 * 
 */
public class KCalendar extends LinearLayout {

	private static final int ROWS = 6;
	private static final int COLS = 7;
	private static final String[] WEEK_NAMES = { "日", "一", "二", "三", "四", "五", "六" };

	/**
	 * Produces the key shared by dayDates and both decoration maps, so dates passed in by callers
	 * must use the same yyyy-MM-dd form.
	 */
	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

	/** 当前显示的年、月（月从1开始） */
	private int calendarYear;
	private int calendarMonth;

	private final TextView[][] dayViews = new TextView[ROWS][COLS];
	/**
	 * Date string of each cell for the month on screen. Every showCalendar call rewrites it, and
	 * the click handlers and refreshDays read it.
	 */
	private final String[][] dayDates = new String[ROWS][COLS];

	/** 日期 yyyy-MM-dd 对应的背景资源 */
	private final Map<String, Integer> dayBgColorMap = new HashMap<String, Integer>();
	/** 日期 yyyy-MM-dd 对应的标记资源 */
	private final Map<String, Integer> marksMap = new HashMap<String, Integer>();

	private OnCalendarClickListener onCalendarClickListener;
	private OnCalendarDateChangedListener onCalendarDateChangedListener;

	public KCalendar(Context context) {
		this(context, null);
	}

	public KCalendar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LinearLayout week = newRow();
		for (String name : WEEK_NAMES) {
			week.addView(newCell(name));
		}
		for (int row = 0; row < ROWS; row++) {
			LinearLayout rowLayout = newRow();
			for (int col = 0; col < COLS; col++) {
				// Copies of the loop counters, so each listener captures its own cell. The
				// listener reads dayDates at click time, so it reports the date currently shown in
				// that cell.
				final int r = row;
				final int c = col;
				TextView day = newCell("");
				day.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onCalendarClickListener != null) {
							onCalendarClickListener.onCalendarClick(r, c, dayDates[r][c]);
						}
					}
				});
				dayViews[row][col] = day;
				rowLayout.addView(day);
			}
		}
		Calendar today = Calendar.getInstance();
		showCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
	}

	private LinearLayout newRow() {
		LinearLayout row = new LinearLayout(getContext());
		row.setOrientation(HORIZONTAL);
		// Every row, the weekday header included, gets zero height and weight 1, so the seven rows
		// share the calendar's height equally.
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		return row;
	}

	private TextView newCell(String text) {
		TextView cell = new TextView(getContext());
		cell.setGravity(Gravity.CENTER);
		cell.setPadding(0, 12, 0, 12);
		cell.setText(text);
		cell.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		return cell;
	}

	/**
	 * Shows the given month (1-12) and tells the date-changed listener.
	 */
	public void showCalendar(int year, int month) {
		calendarYear = year;
		calendarMonth = month;
		Calendar day = Calendar.getInstance();
		// Resets all fields, so the time of day from getInstance does not carry into the grid's
		// dates.
		day.clear();
		// Calendar.MONTH is zero-based, hence month - 1. DAY_OF_WEEK runs from 1 for Sunday to 7
		// for Saturday, so the next step backs up 0 to 6 days: 3 days when the 1st falls on a
		// Wednesday.
		day.set(year, month - 1, 1);
		// 从本月1日所在周的星期日开始
		day.add(Calendar.DAY_OF_MONTH, 1 - day.get(Calendar.DAY_OF_WEEK));
		for (int row = 0; row < ROWS; row++) {
			for (int col = 0; col < COLS; col++) {
				dayDates[row][col] = format.format(day.getTime());
				dayViews[row][col].setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
				// Only days whose zero-based MONTH equals month - 1 are black; for month 3, that
				// means MONTH 2.
				dayViews[row][col].setTextColor(day.get(Calendar.MONTH) == month - 1
						? Color.BLACK : Color.GRAY);
				day.add(Calendar.DAY_OF_MONTH, 1);
			}
		}
		// Decorations are reapplied because the cells now stand for different dates.
		refreshDays();
		if (onCalendarDateChangedListener != null) {
			onCalendarDateChangedListener.onCalendarDateChanged(year, month);
		}
	}

	/** 上一月 */
	public void lastMonth() {
		// January steps back to December of the previous year.
		if (calendarMonth == 1) {
			showCalendar(calendarYear - 1, 12);
		} else {
			showCalendar(calendarYear, calendarMonth - 1);
		}
	}

	/** 下一月 */
	public void nextMonth() {
		// December steps on to January of the next year.
		if (calendarMonth == 12) {
			showCalendar(calendarYear + 1, 1);
		} else {
			showCalendar(calendarYear, calendarMonth + 1);
		}
	}

	/** 日期 yyyy-MM-dd 的格子设置背景资源 */
	public void setCalendarDayBgColor(String date, int resId) {
		dayBgColorMap.put(date, resId);
		refreshDays();
	}

	/** 清除所有日期背景 */
	public void removeAllBgColor() {
		dayBgColorMap.clear();
		refreshDays();
	}

	/** 给日期 yyyy-MM-dd 加上标记资源（显示在日期下方，0为无图） */
	public void addMarks(List<String> dates, int resId) {
		// A date that already has a mark takes the new resource; no method in this class removes
		// marks.
		for (String date : dates) {
			marksMap.put(date, resId);
		}
		refreshDays();
	}

	private void refreshDays() {
		for (int row = 0; row < ROWS; row++) {
			for (int col = 0; col < COLS; col++) {
				Integer bg = dayBgColorMap.get(dayDates[row][col]);
				// Resource id 0 clears the background, so a cell whose date has no entry loses any
				// background left from an earlier month.
				dayViews[row][col].setBackgroundResource(bg == null ? 0 : bg);
				Integer mark = marksMap.get(dayDates[row][col]);
				dayViews[row][col].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
						mark == null ? 0 : mark);
			}
		}
	}

	public int getCalendarYear() {
		return calendarYear;
	}

	public int getCalendarMonth() {
		return calendarMonth;
	}

	public void setOnCalendarClickListener(OnCalendarClickListener onCalendarClickListener) {
		this.onCalendarClickListener = onCalendarClickListener;
	}

	public void setOnCalendarDateChangedListener(
			OnCalendarDateChangedListener onCalendarDateChangedListener) {
		this.onCalendarDateChangedListener = onCalendarDateChangedListener;
	}

	/** 日期点击监听，dateFormat为 yyyy-MM-dd */
	public interface OnCalendarClickListener {
		void onCalendarClick(int row, int col, String dateFormat);
	}

	/** 显示月份改变监听，month从1开始 */
	public interface OnCalendarDateChangedListener {
		void onCalendarDateChanged(int year, int month);
	}

}
