/*
 * Shows a full-screen calendar popup where the user picks either the begin or the end date for
 * MonitorHistoryActivity. The constructor inflates and animates the layout and shows the popup
 * over the activity's main layout. It copies the matching date field's text into the activity's
 * shared `date` field and moves the calendar to that month. It then hands this popup and the
 * activity to separate listener objects for day clicks, month changes, previous/next month and
 * confirm.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.calendar.KCalendar;

import java.util.ArrayList;
import java.util.List;

public class CalendarPopupWindows extends PopupWindow {

	final MonitorHistoryActivity historyActivity;
	public CalendarPopupWindows(final MonitorHistoryActivity activity,Context context,final int bigType) {
		super();

		historyActivity = activity;

		View view = View.inflate(context, R.layout.calendar_popwindow, null);
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
		LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_ins));
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		// A non-null background is set together with focusable and outside-touchable so that
		// touches outside the content can dismiss the popup.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);

		/*
		 * 判断开始日期的还是结束日期的，并在日历上添加标题
		 */
		TextView tvTitle = (TextView) view.findViewById(R.id.popupwindow_calendar_select_date_title);
		// A bigType of 1 selects the begin date; any other value is treated as the end date.
		if(bigType == 1){
			activity.date = activity.monitor_history_begin_date.getText().toString();//获取日历上的日期
			tvTitle.setText("选择开始日期");
		}else{
			activity.date = activity.monitor_history_end_date.getText().toString();
			tvTitle.setText("选择结束日期");
		}

		showAtLocation((View) activity.findViewById(R.id.monitor_history_layout), Gravity.CENTER, 0, 0);
		update();

		final TextView tv = (TextView) view.findViewById(R.id.popupwindow_calendar_month);
		final KCalendar calendar = (KCalendar) view.findViewById(R.id.popupwindow_calendar);
		Button calendarConfirm = (Button) view.findViewById(R.id.calendar_confirm);

		// The label first shows the calendar's own current month; it is overwritten below when a
		// date string is available.
		tv.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth()  + "月");
		if (activity.date != null) {
			// Expects the yyyy-MM-dd text written by the activity: for "2016-03-07" the year is
			// the text before the first dash (2016) and the month is between the first and last
			// dash ("03", parsed as 3); text without a dash makes substring throw.
			int year = Integer.parseInt(activity.date.substring(0, activity.date.indexOf("-")));
			int month = Integer.parseInt(activity.date.substring(activity.date.indexOf("-") + 1, activity.date.lastIndexOf("-")));
			tv.setText(year + "年" + month  + "月");

			//将日历上的日期置为选择的日期
			calendar.showCalendar(year,month);
			calendar.setCalendarDayBgColor(activity.date, R.drawable.blue_calendar_bg);
		}

		//设置标记日期
		List<String> list = new ArrayList<String>();
		list.add("2016-01-01");
		list.add("2016-01-02");
		calendar.addMarks(list,0);

		/**
		 * 监听所选中的日期
		 */
		calendar.setOnCalendarClickListener(new CalendarDayClickListener2(this,activity,calendar));

		//用户月份跳转
		calendar.setOnCalendarDateChangedListener(new CalendarDateChangedListener(this,activity,tv));
		RelativeLayout rlLeft = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_last_month);
		rlLeft.setOnClickListener(new PreviousMonthClickListener(this,activity,calendar));

		RelativeLayout rlRight = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_next_month);
		rlRight.setOnClickListener(new NextMonthClickListener(this,activity,calendar));

		/**
		 * 设置并确认所选中的日期
		 */
		calendarConfirm.setOnClickListener(new CalendarConfirmClickListener(this,activity,bigType));
	}

}
