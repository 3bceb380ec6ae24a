package com.raltalor.cloud.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Date picker popup for the history screen. It writes through the activity's shared date field and
 * copies it into a date label only when OK is pressed.
 */
public class BandTaskLinesActivity$CalendarPopupWindows
    extends PopupWindow
  {
    @SuppressWarnings("deprecation")
    public BandTaskLinesActivity$CalendarPopupWindows(final BandTaskLinesActivity baseActivity,final Context mContext, int status)
    {
      final View view = View.inflate(mContext, R.layout.calendar_popup_calendar, null);
      view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in));
      LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);      
      ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_3));
      
      this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
      this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
      // A non-null background lets outside touches and the back key dismiss the popup on older
      // platform versions.
      this.setBackgroundDrawable(new BitmapDrawable());
      this.setFocusable(true);
      this.setOutsideTouchable(true);
      this.setContentView(view);

      final TextView action_calendar_type_text = (TextView) view.findViewById(R.id.action_calendar_type_text);
      if(status == 1){
    	  // Seeds the shared date from the current label, so a pick that was abandoned earlier is
    	  // thrown away.
    	  baseActivity.date = baseActivity.monitor_history_begin_date.getText().toString();//开始日期
          action_calendar_type_text.setText("选择开始日期");
      }else{
    	  baseActivity.date = baseActivity.monitor_history_end_date.getText().toString();//结束日期
          action_calendar_type_text.setText("选择结束日期");
      }      
    
      
      
      showAtLocation((View) baseActivity.findViewById(R.id.activity_main), Gravity.CENTER, 0, 0);// 设置layout在PopupWindow中显示的位置
      
      // 刷新状态（必须刷新否则无效）
      this.update();                       
      
      final TextView popupwindow_calendar_month = (TextView) view.findViewById(R.id.popupwindow_calendar_month);
      final KCalendar calendar = (KCalendar) view.findViewById(R.id.popupwindow_calendar);
      Button popupwindow_select_user_ok_button = (Button) view.findViewById(R.id.popupwindow_calendar_ok_button);
      popupwindow_calendar_month.setText(calendar.getCalendarYear()+"年"+ calendar.getCalendarMonth() + "月");//刷新  
                              
      // 赋值year,month 
      if (baseActivity.date != null) {        
          // Expects yyyy-MM-dd. The year is the text before the first '-' and the month the text
          // between the first and last '-', so "2014-04-05" gives 2014 and 4.
          int year = Integer.parseInt(baseActivity.date.substring(0, baseActivity.date.indexOf("-")));
          int month = Integer.parseInt(baseActivity.date.substring(baseActivity.date.indexOf("-") + 1,baseActivity.date.lastIndexOf("-")));
          popupwindow_calendar_month.setText(year + "年" + month + "月");
          calendar.showCalendar(year,month);          
          // 赋值day
          calendar.setCalendarDayBgColor(baseActivity.date, R.drawable.task_reception_select_bg);//对某一天进行标注             
      }                   
      List<String> list = new ArrayList<String>();  
      list.add("2016-01-01");  
      list.add("2016-01-02");
      calendar.addMarks(list,0);             

      /*
       * 选中日期
       */
      calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener(){
              public void onCalendarClick(int row, int col, String dateFormat) {
              	// Clicking a day from a neighbouring month turns the page instead of selecting it.
              	// The -11 and 11 cases handle the year wrap: showing January (1) and clicking a
              	// December (12) day gives 1 - 12 = -11, so the calendar goes back a month.
              	int month=Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-")+1, dateFormat.lastIndexOf("-")));                                
                      
                  if(calendar.getCalendarMonth()-month==1//跨年跳转
                          ||calendar.getCalendarMonth()-month==-11){                                      
                      calendar.lastMonth();
                                    
                  }else if(month-calendar.getCalendarMonth()==1 //跨年跳转
                          ||month-calendar.getCalendarMonth()==-11){                                 
                      calendar.nextMonth();                                            
                                    
                  }else{
                	  // Only a day in the month being shown becomes the selected date.
                	  baseActivity.date = dateFormat;//选中日期
                  }
           }});
      
      /*
       * 监听所选中的日期
       */
      calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener(){
              public void onCalendarDateChanged(int year, int month) {
            	  popupwindow_calendar_month.setText(year+"年"+month+"月");                  
           }});     
      
      /*
       * 上月监听按钮
       */
      RelativeLayout popupwindow_calendar_last_month = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_last_month);
      popupwindow_calendar_last_month.setOnClickListener(new View.OnClickListener() {

              @SuppressLint("SetTextI18n")
              @Override
              public void onClick(View v) {                                         
            	  calendar.lastMonth();                                                                  
              }

          });
      
      
      /*
       * 下月监听按钮
       */     
      RelativeLayout popupwindow_calendar_next_month = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_next_month);
      popupwindow_calendar_next_month.setOnClickListener(new View.OnClickListener() {

              @SuppressLint("SetTextI18n")
              @Override
              public void onClick(View v) {                                         
            	  calendar.nextMonth();                                                    
              }
          });      
      
      /*
       * 选择事件
       */ 
      final int finalStatus = status;
      popupwindow_select_user_ok_button.setOnClickListener(new View.OnClickListener() {
              @SuppressLint("SetTextI18n")
              @Override
              public void onClick(View v) {                                         
                  // Closing the popup without OK leaves the label as it was, even though date may
                  // have changed.
                  if(finalStatus == 1){
                	  baseActivity.monitor_history_begin_date.setText(baseActivity.date);//Ok                  
                  }else{
                	  baseActivity.monitor_history_end_date.setText(baseActivity.date); //Ok
                  }                                
                  BandTaskLinesActivity$CalendarPopupWindows.this.dismiss();
                                           
              }
          });
      
   }

  }
