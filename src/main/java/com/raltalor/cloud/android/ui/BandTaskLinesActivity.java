/*
 * Shows a pull-to-refresh list of flight history records for the plant order id passed in the
 * intent, filtered by a date range and a box number, and posts a chosen set of those records back
 * for that order. The date text views and the box text feed doSearch, which checks the range and
 * copies it into mFlyDate, mFlyDateEnd and mBoxNum. netUavHistoryAirLine posts these fields.
 * initUavAirLineListView merges the parsed mNetData into the list the adapter shows and rebuilds
 * selectedMachine. The send button turns the ids in selectedMachine into a JSON array for
 * asycSendTaocanData. CalendarPopupWindows shares the activity's date field to carry the picked
 * day back into a date text view.
 */
package com.raltalor.cloud.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.UavHistoryAirLineAdapter2;
import com.raltalor.cloud.android.adapter.UavListAdapter;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.calendar.KCalendar;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.BoxInfo;
import com.raltalor.cloud.android.model.MonitorUavHistoryAirLineInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.vo.MonitorAllUavListVo;
import com.raltalor.cloud.android.vo.MonitorUavHistoryAirLineListVo;
import com.raltalor.cloud.android.widget.LoadingProgressDialog;
import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshListView;

import org.json.JSONArray;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Most fields are package-private rather than private so that the helper classes built with this
 * activity, such as the calendar popup, can read and write them directly.
 */
public class BandTaskLinesActivity   extends AppCompatActivity {

    Context mContext;
    Intent intent;
    LoadingProgressDialog loadingDialog;

    PopupWindow mSelectPlatPopupWindow;// 选择车弹窗
    private LinearLayout popwindow_select_plat_close;
    private ListView company_select_plat_list_view;
    UavListAdapter mUavListAdapter;
    MonitorAllUavListVo monitorAllUavListVo;
    CommonVO commonVO;

    private LinearLayout add_today_control_layout;
    private LinearLayout monitor_history_activity_back;
    TextView monitor_history_begin_date;
    TextView monitor_history_end_date;
    TextView monitor_history_uav_num;
    private LinearLayout monitor_history_uav_num_layout;
    private LinearLayout monitor_history_search_send;
    private LinearLayout monitor_history_null_layout;
    private ImageView monitor_history_null_ico;
    private TextView monitor_history_null_text;
    private PullToRefreshListView monitor_history_list;

    private TextView calendar_mes_context_text;// 提示信息
    private LinearLayout popupwindow_calendar_msg_ok_button_layout;
    PopupWindow calendarMsgPopWidow;


    // 数据相关
    private ListView mListView;

    private Date beginDate;// 开始日期
    private Date endDate;// 结束日期
    private String beginDateStr;
    private String endDateStr;

    private String mFlyDate = "";// 开始日期
    private String mFlyDateEnd = "";// 结束日期
    private String mBoxNum = "";// 编号，空=全部

    /**
     * Single pattern used both to show dates and to parse them back in isCanSearch, so the text
     * views must always hold this "year-month-day" form or the search will be refused.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
    String date = null;// 设置默认选中的日期  格式为 “2014-04-05” 标准DATE格式
    Gson gson = new Gson();
    /**
     * Java runs these field initializers before onCreate, so the Gson target types are ready
     * before any network callback can run.
     */
    Type monitorUavHistoryAirLineListType = new BandTaskLinesTypeToken(
            this).getType();
    Type uavListType = new UavListTypeToken(this).getType();
    List<BoxInfo> mNetBoxList = new ArrayList<BoxInfo>();// 包含本车辆列表数据
    List<MonitorUavHistoryAirLineInfo> mNetUavHistoryAirLineList = new ArrayList<MonitorUavHistoryAirLineInfo>();// 网络请求后，加入界面的数据
    List<MonitorUavHistoryAirLineInfo> mNetData = new ArrayList<MonitorUavHistoryAirLineInfo>();// 网络请求本次列表数据
    MonitorUavHistoryAirLineListVo monitorUavHistoryAirLineListVo;

    private UavHistoryAirLineAdapter2 mUavHistoryAirLineAdapter = null;

    /**
     * Page size for load-more requests; it also sets the offset step in netUavHistoryAirLine.
     */
    public static final int LOAD_ITEM_COUNT = 5;
    /**
     * Kept as a String for request parameters, although netUavHistoryAirLine sends the literal
     * "10" instead.
     */
    public static final String REFRESH_ITEM_COUNT = "10";
    /**
     * Chooses the branch in netUavHistoryAirLine and initUavAirLineListView: true replaces the
     * list from offset 0, false appends the next page.
     */
    boolean mIsRefresh = true;// 是否刷新（或是加载更多）
    /**
     * Set to false only for one load-more that returns nothing, passed to the list widget, then
     * reset to true at the end of initUavAirLineListView.
     */
    private boolean hasMoreData = true;// 是否有更多数据：加载更多时如果没有返回数据，则认为没有更多数据
    /**
     * Starts at one page, but after each refresh it is reset to 5 while the refresh itself asks
     * for 10 rows; the first load-more then adds 5 before sending it as the offset.
     */
    private int startNum = LOAD_ITEM_COUNT;// 请求条目
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");

    /**
     * Filled from the intent's "plantOrderId" extra and sent with both the history query and the
     * submit request.
     */
    String plantOrderId="";
    /**
     * Records whose ids the send button submits; initUavAirLineListView replaces it with a new
     * list after each non-empty load.
     */
    ArrayList<MonitorUavHistoryAirLineInfo> selectedMachine=new ArrayList<MonitorUavHistoryAirLineInfo>();
     Button activity_send_button;

    /**
     * Initialised to "1" but not read by any code in this class.
     */
    String bigType="1";

    /**
     * Reads the order id before initView and initData, because initData starts the first refresh
     * at once and that request sends plantOrderId; initView must run first since initData touches
     * the views it looks up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.band_task_lines_activity);
        mContext = getApplicationContext();
        loadingDialog = new LoadingProgressDialog(BandTaskLinesActivity.this);
        Intent intent=getIntent();
        Serializable plantOrderIds=intent.getSerializableExtra("plantOrderId");
        plantOrderId=(String)plantOrderIds;
        initView();
        initData();
    }

    /**
     * Dismisses both popups before the activity is destroyed; a PopupWindow still showing when its
     * activity goes away leaks its window.
     */
    @Override
    protected void onDestroy() {
        if (calendarMsgPopWidow != null) {
            calendarMsgPopWidow.dismiss();
            calendarMsgPopWidow = null;
        }
        if (mSelectPlatPopupWindow != null) {
            mSelectPlatPopupWindow.dismiss();
            mSelectPlatPopupWindow = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        monitor_history_activity_back = (LinearLayout) findViewById(R.id.monitor_history_activity_back);
        monitor_history_begin_date = (TextView) findViewById(R.id.monitor_history_begin_date);
        monitor_history_end_date = (TextView) findViewById(R.id.monitor_history_end_date);
        monitor_history_uav_num_layout = (LinearLayout) findViewById(R.id.monitor_history_uav_num_layout);
        monitor_history_uav_num = (TextView) findViewById(R.id.monitor_history_uav_num);
        monitor_history_search_send = (LinearLayout) findViewById(R.id.monitor_history_search_send);
        monitor_history_null_layout = (LinearLayout) findViewById(R.id.monitor_history_null_layout);
        monitor_history_null_ico = (ImageView) findViewById(R.id.monitor_history_null_ico);
        monitor_history_null_text = (TextView) findViewById(R.id.monitor_history_null_text);
        monitor_history_list = (PullToRefreshListView) findViewById(R.id.monitor_history_list);

        add_today_control_layout = (LinearLayout) findViewById(R.id.add_today_control_layout);
        activity_send_button=(Button)findViewById(R.id.activity_send_button);
        // The close control and the send button share the one switch-based ClickListener; it is
        // already set because field initializers run before onCreate.
        add_today_control_layout.setOnClickListener(ClickListener);
        activity_send_button.setOnClickListener(ClickListener);
        findViewById(R.id.monitor_uav_history_today).setOnClickListener(new ActionClickListener(this));
    }


    /**
     * Opens with a default range that ends yesterday and starts eight days ago, so on the 10th of
     * a month the fields show the 2nd and the 9th; mFlyDate and mFlyDateEnd are set to match, so
     * the first refresh uses the same range that is displayed.
     */
    private void initData() {

        monitor_history_begin_date.setText(getDateStr(-8));// 初始值：1周
        monitor_history_end_date.setText(getDateStr(-1));
        mFlyDate = getDateStr(-8);
        mFlyDateEnd = getDateStr(-1);

        monitor_history_activity_back.setOnClickListener(ClickListener);
        monitor_history_begin_date.setOnClickListener(ClickListener);
        monitor_history_end_date.setOnClickListener(ClickListener);
        monitor_history_uav_num_layout.setOnClickListener(ClickListener);
        monitor_history_search_send.setOnClickListener(ClickListener);

        initListView();

    }

    /**
     * Calendar.add carries into the month and year, so an offset of -8 on the 3rd gives a day in
     * the previous month rather than an invalid day.
     */
    private String getDateStr(int dayOffset) {
        Date dNow = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(dNow);
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);// 按天偏移
        Date dBefore = calendar.getTime();
        String defaultStartDate = df.format(dBefore);
        return defaultStartDate;
    }

    /**
     * The adapter receives mNetUavHistoryAirLineList itself, so later code must clear and refill
     * that same list object instead of assigning a new one.
     */
    private void initListView() {
        loadingDialog.show();
        monitor_history_list.setPullLoadEnabled(true);
        monitor_history_list.setScrollLoadEnabled(false);
        mListView = monitor_history_list.getRefreshableView();
        mUavHistoryAirLineAdapter = new  AirLineAdapter(this,mContext, mNetUavHistoryAirLineList);
        mListView.setAdapter(mUavHistoryAirLineAdapter);

        refreshListView();// 立刻显示刷新视图，然后请求数据
    }



    /**
     * 加载无线车辆列表数据
     */
    final void initUavListView() {
        // Puts an "all" entry at the top of the box list; doSearch maps that label to an empty box
        // number, which the query treats as all boxes.
        BoxInfo bi=new BoxInfo();
        bi.setBoxname("全部");
        mNetBoxList.add(0, bi);
        mUavListAdapter = new PlatListAdapter(this,
                mContext, mNetBoxList);
        // company_select_plat_list_view is assigned only in createSelectPlatPopupWindow, so this
        // method needs that popup built first.
        company_select_plat_list_view.setAdapter(mUavListAdapter);
        company_select_plat_list_view.setDivider(null);
        company_select_plat_list_view.setOnItemClickListener(new PlatItemClickListener(this));

        company_select_plat_list_view.setOnKeyListener(new PlatPopupKeyListener(this));
    }

    /**
     * 设置刷新监听并立即开始刷新
     */
    final void refreshListView() {
        // The refresh listener is attached before doPullRefreshing starts, so the started refresh
        // has a listener to call.
        monitor_history_list.setOnRefreshListener(new PullRefreshListener(this));
        setLastUpdateTime();
        monitor_history_list.doPullRefreshing(true, 500);
        mListView.setDivider(null);

        monitor_history_null_layout.setVisibility(View.GONE);
    }



    /**
     * 更新刷新时间
     */
    private void setLastUpdateTime() {
        String text = formatDateTime(System.currentTimeMillis());
        monitor_history_list.setLastUpdatedLabel(text);
    }

    /**
     * A time of 0 gives an empty label; any other value is shown as month-day hour:minute via
     * mDateFormat.
     */
    private String formatDateTime(long time) {
        if (0 == time) {
            return "";
        }

        return mDateFormat.format(new Date(time));
    }

    /**
     * 获得列表所有数据
     */
    final void netUavHistoryAirLine() {
        // Refresh example: startNum goes back to 5 and the request asks for offset 0 with 10 rows.
        // The first load-more raises startNum to 10 and asks for 5 rows from offset 10; the next
        // asks for offset 15. With no connection, neither request is sent and the offline view
        // replaces the list.
        if (NetworkManager.isNetworkConnected()) {

            if (mIsRefresh) {
                startNum = LOAD_ITEM_COUNT;
                OkHttpUtils.post()
                        .url("exptech/assetsTeam/queryhisfly.jspx")
                        .addParams("flyDate", mFlyDate)
                        .addParams("flyDateEnd", mFlyDateEnd)
                        .addParams("boxno", mBoxNum)
                        .addParams("number", "0")
                        .addParams("plantOrderId", plantOrderId)
                        .addParams("length", "10")// 默认刷新10个
                        .buildWithHeader(PreferencesUtil.getUserCookie())
                        .execute(new AirLineListCallback(this));
            } else {
                startNum += LOAD_ITEM_COUNT;
                OkHttpUtils.post()
                        .url("exptech/assetsTeam/queryhisfly.jspx")
                        .addParams("flyDate", mFlyDate)
                        .addParams("flyDateEnd", mFlyDateEnd)
                        .addParams("boxno", mBoxNum)
                        .addParams("number", String.valueOf(startNum))
                        .addParams("plantOrderId", plantOrderId)
                        .addParams("length", String.valueOf(LOAD_ITEM_COUNT))
                        .buildWithHeader(PreferencesUtil.getUserCookie())
                        .execute(new AirLineDataCallback(this));
            }

        } else {// 更新提示视图
            viewNoConnectLayout();
        }
    }

    /**
     * Posts with only the cookie header, no filters; the list view is filled by a separate
     * callback.
     */
    private void netUavList() {
        OkHttpUtils.post()
                .url("/location/uavJK/findAllUavList.jspx")
                .buildWithHeader(PreferencesUtil.getUserCookie())
                .execute(new UavListCallback(this));
    }




    /**
     * One listener handles the main screen, the empty view's retry tap and the box popup's close
     * button, told apart by view id.
     */
    private View.OnClickListener ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.add_today_control_layout:// 返回上一页
                    finish();
                    break;
                case R.id.activity_send_button:// 发送
                    // Builds a JSON array holding only each selected record's id, in
                    // selectedMachine order, and posts it as a string; with nothing selected it
                    // shows a toast instead.
                    if(selectedMachine.size()>0){
                        JSONArray arr=new JSONArray();
                        for(int i=0;i<selectedMachine.size();i++){
                            arr.put(selectedMachine.get(i).getId());
                        }
                        asycSendTaocanData(arr.toString());
                    }else{
                        ToastUtil.showShort("您还没有选择设备..");
                    }
                    break;
                case R.id.monitor_history_activity_back:// 返回上一页
                    finish();
                    break;
                case R.id.monitor_history_begin_date:// 选择开始时间
                    new CalendarPopupWindows(BandTaskLinesActivity.this,
                            BandTaskLinesActivity.this, 1);
                    break;
                case R.id.monitor_history_end_date:// 选择结束时间
                    new CalendarPopupWindows(BandTaskLinesActivity.this,
                            BandTaskLinesActivity.this, 2);
                    break;
                case R.id.monitor_history_uav_num_layout:// 选择设备
                    createSelectPlatPopupWindow();
                    break;
                case R.id.monitor_history_search_send:// 搜索
                    doSearch();
                    break;
                case R.id.monitor_history_null_layout:// 网络重试
                    netUavHistoryAirLine();
                    break;
                case R.id.popwindow_select_plat_close:// 关闭选择车辆弹窗：取消
                    // Only this popup's close view uses this case, so mSelectPlatPopupWindow is
                    // set whenever it runs.
                    mSelectPlatPopupWindow.dismiss();
                    break;

                default:

            }
        }
    };



    /**
     * 执行搜索
     */
    final void doSearch() {
        // Reads the filters from what the text views show, not from the stored fields, so a date
        // picked in the calendar counts only after the user searches.
        beginDateStr = monitor_history_begin_date.getText().toString();
        endDateStr = monitor_history_end_date.getText().toString();
        mBoxNum = monitor_history_uav_num.getText().toString();// 车辆编码

        // The "all" label from the box list becomes an empty box number before it is sent.
        if ("全部".equals(mBoxNum)) {
            mBoxNum = "";// "" = 默认全部
        }

        // The query fields change only when the range is valid; a refused search leaves the
        // previous mFlyDate and mFlyDateEnd in place.
        if (isCanSearch(beginDateStr, endDateStr)) {
            mFlyDate = beginDateStr;
            mFlyDateEnd = endDateStr;

            netUavHistoryAirLine();

        } else {
            createCalendarMsgPopupWindow();
        }
    }

    /**
     * 开始日期不晚于结束日期时返回true
     */
    private boolean isCanSearch(String start, String end) {
        // Returns true when the start day is the same as or before the end day; text that fails to
        // parse also returns false, so bad input gets the same "start after end" message.
        boolean flag = false;
        try {
            beginDate = df.parse(start);
            endDate = df.parse(end);
            if (beginDate.compareTo(endDate) <= 0) {// 0 =相等，<0 =start在end之前，>0=start在end之后
                flag = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 日期提示弹窗，先关闭已存在的弹窗
     */
    private void createCalendarMsgPopupWindow() {
        View view = View.inflate(mContext,
                R.layout.calendar_popup_msg, null);
        // Any message popup already open is dismissed first, so repeated bad searches never stack
        // windows.
        if (calendarMsgPopWidow != null) {
            calendarMsgPopWidow.dismiss();
            calendarMsgPopWidow = null;
        }

        calendarMsgPopWidow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Focusable with outside touches off, so the message stays up and takes input until its OK
        // control is tapped.
        calendarMsgPopWidow.setOutsideTouchable(false);
        calendarMsgPopWidow.setFocusable(true);
        calendarMsgPopWidow.showAtLocation((View) findViewById(R.id.activity_main),
                Gravity.CENTER, 0, 0);// 设置layout在PopupWindow中显示的位置

        calendar_mes_context_text = (TextView) view
                .findViewById(R.id.calendar_mes_context_text);
        calendar_mes_context_text.setText("[开始日期]不能大于[结束日期]");//提示信息
        popupwindow_calendar_msg_ok_button_layout = (LinearLayout) view
                .findViewById(R.id.popupwindow_calendar_msg_ok_button_layout);
        popupwindow_calendar_msg_ok_button_layout
                .setOnClickListener(mOperationClickListener);
    }

    /**
     * Closes the date message popup and clears the field, so the next bad search builds a fresh
     * one.
     */
    private View.OnClickListener mOperationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.popupwindow_calendar_msg_ok_button_layout:// 确定
                    if (calendarMsgPopWidow != null) {
                        calendarMsgPopWidow.dismiss();
                        calendarMsgPopWidow = null;
                    }
                    break;
                default:
            }
        }
    };

    /**
     * 创建无线车辆列表弹窗
     */
    final void createSelectPlatPopupWindow() {
        View view = View.inflate(mContext, R.layout.popup_window_select_uav,
                null);
        // Each tap on the box selector throws away the old popup and builds a new one, then
        // fetches the box list again.
        if (mSelectPlatPopupWindow != null) {
            mSelectPlatPopupWindow.dismiss();
            mSelectPlatPopupWindow = null;
        }

        mSelectPlatPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mSelectPlatPopupWindow.setOutsideTouchable(true);
        // Unlike the date message popup, this one is not focusable and allows outside touches.
        mSelectPlatPopupWindow.setFocusable(false);
        mSelectPlatPopupWindow.showAtLocation((View) findViewById(R.id.activity_main),
                Gravity.CENTER, 0, 0);// 设置layout在PopupWindow中显示的位置

        popwindow_select_plat_close = (LinearLayout) view.findViewById(R.id.popwindow_select_plat_close);
        popwindow_select_plat_close.setOnClickListener(ClickListener);
        company_select_plat_list_view = (ListView) view.findViewById(R.id.company_select_plat_list_view);

        netUavList();
    }



    /**
     * 刷新界面，并重新收集已绑定的条目
     */
    final void initUavAirLineListView() {

        // On refresh the adapter's list is emptied and refilled from mNetData; if it stays empty
        // the no-data view is shown, the refresh spinners are stopped, and the method returns
        // before rebuilding selectedMachine or touching the send button.
        if (mIsRefresh) {
            if (!mNetUavHistoryAirLineList.isEmpty()) {
                mNetUavHistoryAirLineList.clear();
            }
            mNetUavHistoryAirLineList.addAll(mNetData);

            if (mNetUavHistoryAirLineList.isEmpty()) {
                // 无数据
                viewNoDataLayout();
                mUavHistoryAirLineAdapter.notifyDataSetChanged();
                monitor_history_list.onPullDownRefreshComplete();
                monitor_history_list.onPullUpRefreshComplete();
                return;
            } else {
                monitor_history_null_layout.setVisibility(View.GONE);
            }
        } else {
            // 如果没有返回数据，则没有更多数据
            if (mNetData.isEmpty()) {
                // A load-more that brings nothing marks the end of the data for this pass only;
                // existing rows stay as they are.
                hasMoreData = false;
            } else {
                mNetUavHistoryAirLineList.addAll(mNetData);
            }
        }

        // Dims the send button and turns off clicks, then selects again every loaded record whose
        // plant order id is not null or empty.
        selectedMachine=new ArrayList<MonitorUavHistoryAirLineInfo>();
        activity_send_button.setBackground(getResources().getDrawable(R.drawable.calendar_select_bg));
        activity_send_button.setClickable(false);
        if(mNetUavHistoryAirLineList.size()>0){
            for(int i=0;i<mNetUavHistoryAirLineList.size();i++){
                if(mNetUavHistoryAirLineList.get(i).getPlantOrderId()!=null&&!mNetUavHistoryAirLineList.get(i).getPlantOrderId().equals("")){
                    selectedMachine.add(mNetUavHistoryAirLineList.get(i));
                }
            }
        }


        mUavHistoryAirLineAdapter.notifyDataSetChanged();
        monitor_history_list.onPullDownRefreshComplete();
        monitor_history_list.onPullUpRefreshComplete();
        // hasMoreData goes to the widget before it is reset, so a single empty page ends load-more
        // only until the next load.
        monitor_history_list.setHasMoreData(hasMoreData);
        hasMoreData = true;
        setLastUpdateTime();

    }

    /**
     * 无数据视图
     */
    private void viewNoDataLayout() {
        // Makes the empty view clickable for retry; the retry case calls netUavHistoryAirLine with
        // the current mIsRefresh and filters.
        monitor_history_null_layout.setVisibility(View.VISIBLE);
        monitor_history_null_text.setText("没有查询到相关轨迹，点击屏幕重试");
        monitor_history_null_ico.setImageDrawable(getResources().getDrawable(
                R.drawable.task_empty_ico));
        monitor_history_null_layout.setOnClickListener(ClickListener);
        loadingDialog.close();
    }

    /**
     * 网络未连接视图
     */
    final void viewNoConnectLayout() {
        // Besides showing the offline message, clears the list and stops both refresh spinners so
        // no stale rows or running indicator remain.
        monitor_history_null_layout.setVisibility(View.VISIBLE);
        monitor_history_null_text.setText("网络不给力，点击屏幕重试");
        monitor_history_null_ico.setImageDrawable(getResources().getDrawable(R.drawable.no_net));
        monitor_history_null_layout.setOnClickListener(ClickListener);
        loadingDialog.close();

        mNetUavHistoryAirLineList.clear();
        mUavHistoryAirLineAdapter.notifyDataSetChanged();
        monitor_history_list.onPullDownRefreshComplete();
        monitor_history_list.onPullUpRefreshComplete();
    }

    /**
     * A back key press ends the activity straight away; any other key goes to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Matches by id, not by object, and removes only the first matching record; nothing happens if
     * none matches.
     */
    final void RemoveLantItem(MonitorUavHistoryAirLineInfo monitorUavHistoryAirLineInfo) {
        if(selectedMachine.size()>0){
            for (int i=0;i<selectedMachine.size();i++){
                if(selectedMachine.get(i).getId().equals(monitorUavHistoryAirLineInfo.getId())){
                    selectedMachine.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Same id-based match as RemoveLantItem; returns false for an empty selection.
     */
    final boolean isContainLandItem(MonitorUavHistoryAirLineInfo monitorUavHistoryAirLineInfo) {
        boolean isContains = false;
        if(selectedMachine.size()>0){
            for (int i=0;i<selectedMachine.size();i++){
                if(selectedMachine.get(i).getId().equals(monitorUavHistoryAirLineInfo.getId())){
                    isContains = true;
                    break;
                }
            }
        }
        return isContains;
    }

    /**
     * Click listener for row controls, built with this activity so it can reach fields such as
     * selectedMachine.
     */
    View.OnClickListener ViewClickListener = new AirLineItemClickListener(this);

    /**
     * 提交所选记录
     */
    final void asycSendTaocanData(String strJson) {
        // commonVO is cleared before posting so any result read later comes from this request;
        // with no connection only a toast is shown and nothing is posted.
        if (NetworkManager.isNetworkConnected()) {
            commonVO = null;
            loadingDialog.show("正在提交...");
            OkHttpUtils.post().url("exptech/assetsTeam/addOrderBoxList.jspx")// 添加数据
                    .addParams("plantOrderId", plantOrderId)
                    .addParams("boxHistory", strJson)
                    .buildWithHeader(PreferencesUtil.getUserCookie())
                    .execute(new CommonCallback(this));
        } else {
            ToastUtil.showShort( "操作失败：未连接网络");
        }
    }

    /**
     * Gson type for the submit response, created once with the activity.
     */
    Type commonVOType = new CommonVOTypeToken( this).getType();

    /**
     * Full-screen date picker popup: status 1 edits the begin date view, any other value edits the
     * end date view, and the chosen day goes into the activity's shared date field until OK copies
     * it into the view.
     */
    public static class CalendarPopupWindows
    extends PopupWindow
  {
    /**
     * The constructor shows the popup itself, so creating an instance is enough to open it.
     */
    @SuppressWarnings("deprecation")
    public CalendarPopupWindows(final BandTaskLinesActivity baseActivity,final Context mContext, int status)
    {
      final View view = View.inflate(mContext, R.layout.calendar_popup_calendar, null);
      view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in));
      LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);      
      ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_3));
      
      this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
      this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
      // An empty background drawable is set, which on older platform versions lets outside touches
      // and back presses dismiss a PopupWindow.
      this.setBackgroundDrawable(new BitmapDrawable());
      this.setFocusable(true);
      this.setOutsideTouchable(true);
      this.setContentView(view);

      final TextView action_calendar_type_text = (TextView) view.findViewById(R.id.action_calendar_type_text);
      // Starts from the text already in the chosen field, so the picker opens on the day currently
      // shown.
      if(status == 1){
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
      // Shows the calendar's own month first; it is replaced below when a date was read from the
      // field.
      popupwindow_calendar_month.setText(calendar.getCalendarYear()+"年"+ calendar.getCalendarMonth() + "月");//刷新  
                              
      // 赋值year,month 
      if (baseActivity.date != null) {        
          // Year is the text before the first dash and month the text between the first and last
          // dash, so the field must be in the "year-month-day" form written by df.
          int year = Integer.parseInt(baseActivity.date.substring(0, baseActivity.date.indexOf("-")));
          int month = Integer.parseInt(baseActivity.date.substring(baseActivity.date.indexOf("-") + 1,baseActivity.date.lastIndexOf("-")));
          popupwindow_calendar_month.setText(year + "年" + month + "月");
          calendar.showCalendar(year,month);          
          // 赋值day
          calendar.setCalendarDayBgColor(baseActivity.date, R.drawable.task_reception_select_bg);//对某一天进行标注             
      }                   
      // Marks a fixed list of days on the calendar with style 0.
      List<String> list = new ArrayList<String>();  
      list.add("2016-01-01");  
      list.add("2016-01-02");
      calendar.addMarks(list,0);             

      /*
       * 选中日期
       */
      calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener(){
              // A tap on a grid cell from the month before or after the shown month moves the view
              // instead of selecting: shown month 1 with a tapped month of 12 gives 1-12 = -11 and
              // goes back; shown 12 with a tapped month of 1 gives 1-12 = -11 on the second test
              // and goes forward.
              public void onCalendarClick(int row, int col, String dateFormat) {
              	int month=Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-")+1, dateFormat.lastIndexOf("-")));                                
                      
                  if(calendar.getCalendarMonth()-month==1//跨年跳转
                          ||calendar.getCalendarMonth()-month==-11){                                      
                      calendar.lastMonth();
                                    
                  }else if(month-calendar.getCalendarMonth()==1 //跨年跳转
                          ||month-calendar.getCalendarMonth()==-11){                                 
                      calendar.nextMonth();                                            
                                    
                  }else{
                	  // Only a day in the shown month is stored, and only in the shared field; the
                	  // text view keeps its old value until OK is tapped.
                	  baseActivity.date = dateFormat;//选中日期
                  }
           }});
      
      /*
       * 监听所选中的日期
       */
      calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener(){
              // Keeps the month title in step when the calendar changes month, whether from the
              // arrow buttons or from tapping a neighbouring month's cell.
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
                  // Copies the shared date into the view this popup was opened for and closes the
                  // popup; the search still uses the old range until the user runs it again.
                  if(finalStatus == 1){
                	  baseActivity.monitor_history_begin_date.setText(baseActivity.date);//Ok                  
                  }else{
                	  baseActivity.monitor_history_end_date.setText(baseActivity.date); //Ok
                  }                                
                  CalendarPopupWindows.this.dismiss();
                                           
              }
          });
      
   }

  }
}
