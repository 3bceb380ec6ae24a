/*
 * Screen that queries historical flight tracks for a date range and an optional box number, and
 * lists them in a pull-to-refresh list. onCreate runs initView, initData and initListView in that
 * order; initData fills the fields with yesterday and today, and initListView starts an automatic
 * pull refresh. Package-private fields and methods are shared with listener and callback helper
 * classes that each receive this activity. mIsRefresh decides whether netUavHistoryAirLine asks
 * for a first page or the next page. initUavAirLineListView merges the fetched page from mNetData
 * into the adapter's list. Two popups, a device picker and a date-order message, are rebuilt on
 * every call and dismissed in onDestroy.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.UavHistoryAirLineAdapter;
import com.raltalor.cloud.android.adapter.UavListAdapter;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.BoxInfo;
import com.raltalor.cloud.android.model.MonitorUavHistoryAirLineInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.MonitorAllUavListVo;
import com.raltalor.cloud.android.vo.MonitorUavHistoryAirLineListVo;
import com.raltalor.cloud.android.widget.LoadingProgressDialog;
import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshListView;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class MonitorHistoryActivity extends AppCompatActivity {

	private ListView mListView;
	/**
	 * These three values are sent as the flyDate, flyDateEnd and boxno request parameters; mBoxNum
	 * starts empty.
	 */
	String mFlyDate = "";
	String mFlyDateEnd = "";
	String mBoxNum = "";

	private LinearLayout monitor_history_activity_back;
	TextView monitor_history_begin_date;
	TextView monitor_history_end_date;
	private LinearLayout monitor_history_uav_num_layout;
	TextView monitor_history_uav_num;
	private LinearLayout monitor_history_search_send;

	PopupWindow mSelectPlatPopupWindow;
	private LinearLayout popwindow_select_plat_close;
	private ListView company_select_plat_list_view;

	private TextView calendar_mes_context_text;
	private LinearLayout popupwindow_calendar_msg_ok_button_layout;
	PopupWindow calendarMsgPopWidow;

	private LinearLayout monitor_history_null_layout;
	private ImageView monitor_history_null_ico;
	private TextView monitor_history_null_text;
	// 日期控件相关
	private Date today = new Date();
	/**
	 * Shared yyyy-MM-dd pattern for the date fields, the default dates and isCanSearch parsing;
	 * CalendarPopupWindows splits text in this form on its dashes.
	 */
	private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	private Date beginDate;
	private Date endDate;
	String beginDateStr;
	String endDateStr;
	/**
	 * Holds the text of the date field currently being edited; CalendarPopupWindows assigns it
	 * before showing the month.
	 */
	String date = null;

	Gson gson = new Gson();
	Type monitorUavHistoryAirLineListType = new HistoryAirLineListTypeToken(this).getType();
	Type uavListType = new UavListTypeToken3(this).getType();
	List<BoxInfo> mNetBoxList = new ArrayList<BoxInfo>();
	/**
	 * mNetUavHistoryAirLineList is the adapter's backing list, while mNetData holds only the
	 * latest page and is merged into it by initUavAirLineListView.
	 */
	List<MonitorUavHistoryAirLineInfo> mNetUavHistoryAirLineList = new ArrayList<MonitorUavHistoryAirLineInfo>();
	List<MonitorUavHistoryAirLineInfo> mNetData = new ArrayList<MonitorUavHistoryAirLineInfo>();
	MonitorUavHistoryAirLineListVo monitorUavHistoryAirLineListVo;
	private UavHistoryAirLineAdapter mUavHistoryAirLineAdapter = null;
	MonitorAllUavListVo monitorAllUavListVo;
	private PullToRefreshListView monitor_history_list;
	LoadingProgressDialog loadingDialog;
	Context mContext;
	/**
	 * 获取数据的类型判断，true为刷新数据，false为加载更多
	 */
	boolean mIsRefresh = true;
	/**
	 * 一页加载5条数据,一页刷新10条数据
	 */
	public static final int LOAD_ITEM_COUNT = 5;
	/**
	 * 刷新数据每页的显示条数
	 */
	public static final String REFRESH_ITEM_COUNT = "10";
	/**
	 * Becomes false only when a load-more page comes back empty, and is reset to true right after
	 * being passed to the list.
	 */
	private boolean hasMoreData = true;
	/**
	 * 从第二页起时的起始index
	 */
	private int startNum = 5;
	/**
	 * Format for the "last updated" label, month-day and hour:minute.
	 */
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");

	/**
	 * 传递参数
	 */
	Intent intent;
	String bigType = "1";
	Bundle bundle = new Bundle();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initView must run before initData and initListView, because both use the views it looks
		// up.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.monitor_history_layout);

		mContext = getApplicationContext();
		loadingDialog = new LoadingProgressDialog(MonitorHistoryActivity.this);

		initView();
		initData();
		initListView();
	}

	@Override
	protected void onDestroy() {
		// Dismisses any open popup so no popup window stays attached after the activity is
		// destroyed.
		if (mSelectPlatPopupWindow != null) {
			mSelectPlatPopupWindow.dismiss();
		}
		if (calendarMsgPopWidow != null) {
			calendarMsgPopWidow.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * One shared click handler serves the back button, both date fields, the device selector,
	 * search, the empty-state layout and the popup close button.
	 */
	private View.OnClickListener ClickListener = new MonitorHistoryClickListener(this);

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

	}

	private void initData() {

		// getDateStr(-1) is yesterday, so the default range is yesterday through today.
		monitor_history_begin_date.setText(getDateStr(-1));
		monitor_history_end_date.setText(df.format(today));

		mFlyDate = getDateStr(-1);
		mFlyDateEnd = df.format(today);

		monitor_history_activity_back.setOnClickListener(ClickListener);
		monitor_history_begin_date.setOnClickListener(ClickListener);
		monitor_history_end_date.setOnClickListener(ClickListener);
		monitor_history_uav_num_layout.setOnClickListener(ClickListener);
		monitor_history_search_send.setOnClickListener(ClickListener);
	}

	/**
	 * 获取相对今天偏移若干天的日期
	 * 
	 * @return 偏移后的日期字符串
	 */
	private String getDateStr(int mInt) {
		final Date date = new Date();
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		// Calendar.add rolls across month and year boundaries, so an offset of -1 on the 1st of a
		// month gives the last day of the previous month.
		calendar.add(Calendar.DAY_OF_MONTH, mInt);
		Date begin_date = calendar.getTime();
		String beginDateStr = df.format(begin_date);

		return beginDateStr;
	}

	private View.OnClickListener mOperationClickListener = new OperationClickListener(this);

	private void initListView() {
		loadingDialog.show();
		// Loading more happens only on pull-up, not automatically on scroll.
		monitor_history_list.setPullLoadEnabled(true);
		monitor_history_list.setScrollLoadEnabled(false);
		mListView = monitor_history_list.getRefreshableView();

		// The adapter wraps mNetUavHistoryAirLineList directly, so edits to that list show after
		// notifyDataSetChanged.
		mUavHistoryAirLineAdapter = new UavHistoryAirLineAdapter(mContext, mNetUavHistoryAirLineList);
		mListView.setAdapter(mUavHistoryAirLineAdapter);
		mListView.setOnItemClickListener(new AirLineItemClickListener2(this));

		refreshListView();
	}

	/**
	 * 刷新数据
	 */
	final void refreshListView() {
		// The refresh listener is installed again on every call, before the automatic pull refresh
		// that it handles.
		monitor_history_list.setOnRefreshListener(new PullRefreshListener2(this));

		// 记录上次刷新时间
		setLastUpdateTime();
		// 自动下拉刷新（内部会自动调用下拉刷新的方法）
		monitor_history_list.doPullRefreshing(true, 500);

		mListView.setDivider(null);
		monitor_history_null_layout.setVisibility(View.GONE);
	}

	/**
	 * 更新上次刷新时间
	 */
	private void setLastUpdateTime() {
		String text = formatDateTime(System.currentTimeMillis());
		monitor_history_list.setLastUpdatedLabel(text);
	}

	private String formatDateTime(long time) {
		// A time of 0 yields an empty label instead of a formatted epoch time.
		if (0 == time) {
			return "";
		}

		return mDateFormat.format(new Date(time));
	}


	/**
	 * 初始化刷新、加载更多数据后的轨迹数据并显示
	 */
	final void initUavAirLineListView() {

		// A refresh replaces the list contents; an empty result shows the empty-state layout, ends
		// both indicators and returns before setHasMoreData and the update-time label.
		if (mIsRefresh) { // 刷新的时候
			if (!mNetUavHistoryAirLineList.isEmpty()) {
				mNetUavHistoryAirLineList.clear();
			}
			mNetUavHistoryAirLineList.addAll(mNetData);
			if (mNetUavHistoryAirLineList.isEmpty()) {
				viewNoDataLayout();
				mUavHistoryAirLineAdapter.notifyDataSetChanged();
				monitor_history_list.onPullDownRefreshComplete();//下拉刷新完成操作
				monitor_history_list.onPullUpRefreshComplete();//上拉加载更多完成操作
				return;
			} else {
				monitor_history_null_layout.setVisibility(View.GONE);
			}
		} else { // 加载更多
			// An empty load-more page only marks the end of data; existing rows stay.
			if (mNetData.isEmpty()) { // 服务器已没有更多数据
				hasMoreData = false;
			} else { // 追加返回的数据
				mNetUavHistoryAirLineList.addAll(mNetData);
			}
		}

		mUavHistoryAirLineAdapter.notifyDataSetChanged();
		monitor_history_list.onPullDownRefreshComplete();//下拉刷新完成操作
		monitor_history_list.onPullUpRefreshComplete();//上拉加载更多完成操作
		monitor_history_list.setHasMoreData(hasMoreData);//判断是否还有更多数据显示           
		// 记录上次刷新时间
		hasMoreData = true;
		setLastUpdateTime();
	}

	/**
	 * 无监控历史轨迹数据控件显示
	 */
	private void viewNoDataLayout() {

		monitor_history_null_layout.setVisibility(View.VISIBLE);
		monitor_history_null_text.setText("没有查询到相关轨迹，点击屏幕重试");
		monitor_history_null_ico.setImageDrawable(getResources().getDrawable(R.drawable.no_uav));
		// Clicking the empty-state layout goes to the shared handler, which lets the user retry.
		monitor_history_null_layout.setOnClickListener(ClickListener);
		loadingDialog.close();
	}

	/**
	 * 无网络连接时
	 */
	final void viewNoConnectLayout() {

		monitor_history_null_layout.setVisibility(View.VISIBLE);
		monitor_history_null_text.setText("网络不给力，点击屏幕重试");
		monitor_history_null_ico.setImageDrawable(getResources().getDrawable(R.drawable.no_net));
		monitor_history_null_layout.setOnClickListener(ClickListener);
		loadingDialog.close();

		// Clearing the rows with no connection means the no-network layout is never shown over
		// stale results.
		mNetUavHistoryAirLineList.clear();
		mUavHistoryAirLineAdapter.notifyDataSetChanged();
		monitor_history_list.onPullDownRefreshComplete();//下拉刷新完成操作
		monitor_history_list.onPullUpRefreshComplete();//上拉加载更多完成操作
	}

	/**
	 * 取得所有无人机列表
	 */
	private void netUavList() {
		// The user cookie is sent as a header; the response goes to UavListCallback3 with this
		// activity.
		OkHttpUtils.post().url("/location/uavJK/findAllUavList.jspx")
				.buildWithHeader(PreferencesUtil.getUserCookie())
				.execute(new UavListCallback3(this));
	}

	/**
	 * 无人机列表初始化
	 */
	private BoxInfo uavDetailInfo;
	UavListAdapter mUavListAdapter;

	/**
	 * Inserts an entry named "全部" at index 0 ahead of the fetched boxes.
	 * company_select_plat_list_view must already be set, which createSelectPlatPopupWindow does
	 * before it requests the list.
	 */
	final void initUavListView() {
		uavDetailInfo = new BoxInfo();
		uavDetailInfo.setBoxname("全部");
		mNetBoxList.add(0, uavDetailInfo);
		mUavListAdapter = new BoxListAdapter(this,mContext, mNetBoxList);
		company_select_plat_list_view.setAdapter(mUavListAdapter);
		company_select_plat_list_view.setDivider(null);
		company_select_plat_list_view.setOnItemClickListener(new UavSelectItemClickListener(this));
		company_select_plat_list_view.setOnKeyListener(new PopupKeyListener(this));
	}

	/**
	 * 创建无人机列表PopupWindow
	 */
	final void createSelectPlatPopupWindow() {
		// 创建弹出页面视图
		View contentView = View.inflate(mContext, R.layout.company_select_plat_popwindow, null);

		// Dismisses and drops any earlier picker so that reopening never stacks two windows.
		if (mSelectPlatPopupWindow != null) {
			mSelectPlatPopupWindow.dismiss();
			mSelectPlatPopupWindow = null;
		}
		mSelectPlatPopupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		mSelectPlatPopupWindow.setOutsideTouchable(true);//点击外部关闭
		// Unlike the calendar popup this one is not focusable; closing goes through the close
		// button or PopupKeyListener.
		mSelectPlatPopupWindow.setFocusable(false);
		// 显示弹出窗口
		mSelectPlatPopupWindow.showAtLocation((View) findViewById(R.id.monitor_history_layout), Gravity.CENTER, 0, 0);

		popwindow_select_plat_close = (LinearLayout) contentView.findViewById(R.id.popwindow_select_plat_close);
		popwindow_select_plat_close.setOnClickListener(ClickListener);

		// This list view is assigned before netUavList starts the request that leads to
		// initUavListView.
		company_select_plat_list_view = (ListView) contentView.findViewById(R.id.company_select_plat_list_view);

		netUavList();
	}

	/**
	 * 创建日历提示信息PopupWindow
	 */
	final void createCalendarMsgPopupWindow() {
		// 创建弹出页面视图
		View contentView = View.inflate(mContext, R.layout.calendar_msg_popwindow, null);

		if (calendarMsgPopWidow != null) {
			calendarMsgPopWidow.dismiss();
			calendarMsgPopWidow = null;
		}
		calendarMsgPopWidow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		// Not outside-touchable but focusable, so the message can only be closed through its OK
		// button listener.
		calendarMsgPopWidow.setOutsideTouchable(false);
		calendarMsgPopWidow.setFocusable(true);
		// 显示弹出窗口

		calendarMsgPopWidow.showAtLocation((View) findViewById(R.id.monitor_history_layout), Gravity.CENTER, 0, 0);

		calendar_mes_context_text = (TextView) contentView.findViewById(R.id.calendar_mes_context_text);
		calendar_mes_context_text.setText("[开始日期]不能大于[结束日期]");
		popupwindow_calendar_msg_ok_button_layout = (LinearLayout) contentView.findViewById(R.id.popupwindow_calendar_msg_ok_button_layout);
		popupwindow_calendar_msg_ok_button_layout.setOnClickListener(mOperationClickListener);
	}

	/**
	 * 比较date1和date2的大小
	 * @param date1
	 * @param date2
	 * @return 当date1不晚于date2时返回true，否则（或日期无法解析时）返回false
	 */
	final boolean isCanSearch(String date1, String date2) {
		// Returns true when the begin date is on or before the end date; equal dates compare to 0
		// and pass. Unparseable text leaves the result false. As a side effect, the parsed dates
		// are stored in beginDate and endDate.
		boolean isCanSearch = false;
		try {
			beginDate = df.parse(date1);
			endDate = df.parse(date2);
			if (beginDate.compareTo(endDate) <= 0) {
				isCanSearch = true;

			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return isCanSearch;
	}


	/**************************历史轨迹线请求相关********************/
	final void netUavHistoryAirLine() {

		// 若有网络连接
		if (NetworkManager.isNetworkConnected()) {
			// 刷新数据
			if (mIsRefresh) {
				// A refresh asks for 10 rows from index 0 and resets startNum to 5.
				startNum = 5;
				OkHttpUtils.post().url("/location/uavJK/queryhisfly.jspx")
						.addParams("flyDate", mFlyDate)
						.addParams("flyDateEnd", mFlyDateEnd)
						.addParams("boxno", mBoxNum)
						.addParams("number", "0")
						.addParams("length", REFRESH_ITEM_COUNT)
						.buildWithHeader(PreferencesUtil.getUserCookie())
						.execute(new AirLineRefreshCallback(this));

				// 加载更多数据
			} else {
				// startNum grows before the request, so the first load-more after a refresh asks
				// for 5 rows from index 10, and the next one from index 15.
				startNum = startNum + LOAD_ITEM_COUNT;
				OkHttpUtils.post().url("/location/uavJK/queryhisfly.jspx")
						.addParams("flyDate", mFlyDate)
						.addParams("flyDateEnd", mFlyDateEnd)
						.addParams("boxno", mBoxNum)
						.addParams("number", String.valueOf(startNum))
						.addParams("length", String.valueOf(LOAD_ITEM_COUNT))
						.buildWithHeader(PreferencesUtil.getUserCookie())
						.execute(new AirLineLoadMoreCallback(this));
			}

			//若无网络连接
		} else {
			// Without a connection no request is made, and the no-network layout also stops both
			// refresh indicators.
			viewNoConnectLayout();
		}
	}

	/**
	 * 点击退出
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//当点击了返回键并且按键状态为按下时，关闭当前界面
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Back on key-down closes the screen and consumes the event; other keys use the
			// default handling.
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
