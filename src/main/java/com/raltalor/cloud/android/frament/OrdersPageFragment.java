/*
 * Lists orders under five status tabs with pull-to-refresh and load-more paging. onCreateView
 * reads the stored user first and builds the tabs. Only for certification status "0" does it
 * attach the tab listener and start loading; other users get a static empty view. asycData posts
 * to the server with the current ORDER_TYPE, asking either for a first page of 10 or for the next
 * 5 orders after the last shown item's createDate. It hands the reply to OrderListCallback or
 * OrderListRetryCallback, built with this fragment. initRefreshListView merges the latest batch in
 * mNetData into mNetList, the list behind the adapter, and mIsRefresh decides whether that merge
 * replaces or appends.
 */
package com.raltalor.cloud.android.frament;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.OrderListAdapter;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.OrderBaseInfo;
import com.raltalor.cloud.android.model.UserInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.OrderListVo;
import com.raltalor.cloud.android.widget.LoadingView;
import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshBase;
import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshListView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OrdersPageFragment extends AbsBaseFragment implements TabLayout.OnTabSelectedListener {

    protected LayoutInflater mInflater;
    /**
     * Static, so it holds whichever host activity last created this page's view; the LoadingView
     * is built with it.
     */
    public static Activity mactivity;

    Intent intent;
    private TabLayout activity_orders_tab_layout;
    /**
     * Index-aligned with types: the tab at position i filters by types[i], e.g. the fourth tab
     * sends orderStatus "3".
     */
    private String[] titles = {"待抢单", "待确认", "待派单", "作业中", "已完成"};

    private String[] types = {"0", "1", "2", "3", "4"};

    private LinearLayout data_null_layout;
    private ImageView data_null_ico;
    private TextView data_null_text;
    public PullToRefreshListView pull_refresh_list;
    /**
     * Page size of a full refresh, kept as a String because it goes straight into the request
     * parameters; load-more uses LOAD_ITEM_COUNT converted with String.valueOf.
     */
    public static final String REFRESH_ITEM_COUNT = "10";

    public static final int LOAD_ITEM_COUNT = 5;

    private ListView mListView;
    OrderListAdapter listAdapter;
    /**
     * mNetList is the list the adapter is built on; mNetData holds the last fetched batch until
     * initRefreshListView copies it in.
     */
    private ArrayList<OrderBaseInfo> mNetList = new ArrayList<OrderBaseInfo>();
    ArrayList<OrderBaseInfo> mNetData = new ArrayList<OrderBaseInfo>();
    /**
     * Formats the last-updated label as month-day hour:minute, with no year.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * True for a first-page refresh and false for load-more; the pull listener and the retry click
     * set it before asycData reads it.
     */
    boolean mIsRefresh = true;
    private boolean hasMoreData = true;
    private int startNum = 5;
    LoadingView loadingView;

    OrderListVo orderListVo;
    /**
     * Static, so every instance shares it; onCreateView resets it to "0" so the data matches the
     * first tab of the rebuilt tab row.
     */
    private static String ORDER_TYPE = "0";
    Gson gson = new Gson();
    /**
     * This type token lets Gson read a list reply as OrderListVo.
     */
    Type type = new OrderListType(this).getType();

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        // With no container nothing is inflated or loaded.
        if (container == null) {
            return null;
        }

        // Inflated once per fragment instance; later calls reuse the same views.
        if (mViewGroup == null) {
            mViewGroup = (ViewGroup) inflater.inflate(R.layout.activity_orders_page, null);
        }
        mactivity = getActivity();
        if (loadingView == null) {
            loadingView = new LoadingView(mactivity);
        }
        // Must come before iniView, which reads status to decide whether tab changes trigger
        // loading.
        initUserData();
        iniView();
        ORDER_TYPE = "0";

        // Only status "0" loads orders. Any other status, including the empty default when no user
        // is stored, gets the empty view without a retry listener.
        if (status.equals("0")) {
            initListView();
        } else {
            viewNoDataLayout2();
        }

        view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    private void iniView() {
        //1，通过id得到实例
        //2，初始化所有的子页面tab选择
        //3，子项选择完成，对子项进行监听
        activity_orders_tab_layout = (TabLayout) mViewGroup.findViewById(R.id.activity_orders_tab_layout);
        activity_orders_tab_layout.setTabMode(TabLayout.MODE_FIXED);
        activity_orders_tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Clears tabs left by an earlier call on the reused view tree, so the five titles are not
        // added twice.
        activity_orders_tab_layout.removeAllTabs();
        for (String title : titles) {
            activity_orders_tab_layout.addTab(activity_orders_tab_layout.newTab().setText(title));
        }
        //认证成功
        if (status.equals("0")) {
            // Without this listener, uncertified users can still switch tabs, but nothing reloads.
            activity_orders_tab_layout.setOnTabSelectedListener(this);
        }

        data_null_layout = (LinearLayout) mViewGroup.findViewById(R.id.data_null_layout);
        data_null_ico = (ImageView) mViewGroup.findViewById(R.id.data_null_ico);
        data_null_text = (TextView) mViewGroup.findViewById(R.id.data_null_text);
        pull_refresh_list = (PullToRefreshListView) mViewGroup.findViewById(R.id.pull_refresh_list);
    }
    /**
     * 监听类
     */
    private View.OnClickListener ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.data_null_layout:
                    // A retry reloads from the first page: a failed load-more has emptied mNetList.
                    mIsRefresh = true;
                    asycData();
                    break;

                case R.id.popwindow_cancle_layout:
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                        mPopupWindow = null;
                    }
                    break;

                case R.id.popwindow_ok_layout:
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                        mPopupWindow = null;
                    }
                    break;

                default:
                    break;

            }
        }
    };

    /**
     * 订单状态 0待抢单，1待确认，2待派单，3作业中，4已完成
     */
    final void asycData() {

        // When offline, the loading overlay is hidden, and the no-connection view empties the list
        // and ends both pull states.
        if (!NetworkManager.isNetworkConnected()) {
            loadingView.hide();
            viewNoConnectLayout();
            return;
        }

        String url="";
        // The first tab ("0") has its own endpoint; all other statuses share one and are told
        // apart by orderStatus.
        if(ORDER_TYPE.equals("0")){
            url="exptech/team/plantOrder/getPlantOrderLists.jspx";
        }else{
            url="exptech/team/plantOrder/getPlantOrderList.jspx";
        }

        // A refresh sends an empty createDate and asks for REFRESH_ITEM_COUNT orders.
        if (mIsRefresh) {
            startNum = 5;
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("createDate", "")
                    .addParams("length", REFRESH_ITEM_COUNT)
                    .addParams("orderStatus", ORDER_TYPE)
                    .buildWithHeader(PreferencesUtil.getUserCookie())
                    .execute(new OrderListCallback(this));

        } else {
            // Load-more needs mNetList to hold at least one order. The request is keyed by the
            // last order's createDate and asks for LOAD_ITEM_COUNT more.
            startNum += 5;
            //以最后一个条目的创建时间加载更多
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("createDate", mNetList.get(mNetList.size() - 1).getCreateDate())
                    .addParams("length", String.valueOf(LOAD_ITEM_COUNT))
                    .addParams("orderStatus", ORDER_TYPE)
                    .buildWithHeader(PreferencesUtil.getUserCookie())
                    .execute(new OrderListRetryCallback(this));

        }
    }

    PopupWindow mPopupWindow;
    private LinearLayout popwindow_cancle_layout;
    private LinearLayout popwindow_ok_layout;
    private TextView operation_text;
    private TextView popwindow_cancle_text;
    private TextView popwindow_ok_text;

    /**
     * Replaces any open popup with a new full-screen one centred over the page. The text argument
     * is the message; isProgress chooses the confirm label and is also stored as the confirm
     * button's tag.
     */
    private void createPopupWindow(String text, boolean isProgress) {
        View popView = View.inflate(mContext,
                R.layout.activity_personal_poppwinwindow, null);

        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        mPopupWindow = new PopupWindow(popView,
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);

        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        // 居中显示
        mPopupWindow.showAtLocation(
                (View) mViewGroup.findViewById(R.id.activity_orders_page),
                Gravity.CENTER, 0, 0);

        operation_text = (TextView) popView
                .findViewById(R.id.operation_text);
        popwindow_cancle_text = (TextView) popView
                .findViewById(R.id.popwindow_cancle_text);
        popwindow_ok_text = (TextView) popView
                .findViewById(R.id.popwindow_ok_text);
        operation_text.setText(text);

        if (isProgress) {
            popwindow_ok_text.setText("查看进度");
        } else {
            popwindow_ok_text.setText("去认证");
        }


        popwindow_cancle_layout = (LinearLayout) popView.findViewById(R.id.popwindow_cancle_layout);
        popwindow_ok_layout = (LinearLayout) popView
                .findViewById(R.id.popwindow_ok_layout);

        popwindow_cancle_layout.setOnClickListener(popwindowClickListener);
        popwindow_ok_layout.setTag(isProgress);
        popwindow_ok_layout.setOnClickListener(popwindowClickListener);
    }

    //格式化获取时间现在的时间
    private String formatDateTime(long timeMillis) {
        // Zero millis gives an empty label instead of a formatted epoch time.
        return (0L == timeMillis) ? "" : mDateFormat.format(new Date(timeMillis));
    }

    /**
     * Built on mNetList; initRefreshListView and viewNoConnectLayout change that list and then
     * call notifyDataSetChanged.
     */
    private void iniListAdapter() {
        //实例化适配器
        listAdapter = new OrdersPageAdapter(this, mContext, mNetList);
        //listview加载
        mListView.setAdapter(listAdapter);
        //去掉分割线
        mListView.setDivider(null);
        //为每个条目设置监听事件
        mListView.setOnItemClickListener(new OrdersPageItemClickListener(this));

    }

    /**
     * ListView前初始化数据
     */
    final void initListView() {
        pull_refresh_list.setPullLoadEnabled(true);// 允许加载更多
        pull_refresh_list.setScrollLoadEnabled(false);// 禁止滚动加载
        mListView = pull_refresh_list.getRefreshableView();// 对该listView引用
        // 初始化网络加载的项
        iniListAdapter();
        // 设置视图
        refreshListView();

    }

    /**
     * 下拉刷新
     */
    final void initRefreshListView() {

        // A refresh replaces the shown rows with the new batch. An empty batch shows the empty
        // view, ends both pull states and returns before the more-data flag and update time are
        // touched.
        if (mIsRefresh) {
            if (!mNetList.isEmpty()) {
                mNetList.clear();
            }
            mNetList.addAll(mNetData);
            if (mNetList.isEmpty()) {
                viewNoDataLayout();
                listAdapter.notifyDataSetChanged();
                pull_refresh_list.onPullDownRefreshComplete();
                pull_refresh_list.onPullUpRefreshComplete();
                return;
            }
            data_null_layout.setVisibility(View.GONE);

        } else {
            // Load-more appends the batch. An empty batch marks the end of the data, e.g. a next
            // page of 0 orders makes the list report that there is no more data.
            if (mNetData.isEmpty()) {
                hasMoreData = false;
            } else {
                mNetList.addAll(mNetData);
            }

        }

        listAdapter.notifyDataSetChanged();
        pull_refresh_list.onPullDownRefreshComplete();
        pull_refresh_list.onPullUpRefreshComplete();
        // 设置检测是否有更多数据的判定
        pull_refresh_list.setHasMoreData(hasMoreData);
        // Reset right after use, so the end-of-data mark applies to this load only and the next
        // load starts with more data allowed.
        hasMoreData = true;
        // 设置加载更新时间
        setLastUpdateTime();
    }

    /**
     * 构建刷新监听器
     */
    private void refreshListView() {
        // Shown before the first load; viewNoDataLayout and the offline branch of asycData hide
        // it.
        loadingView.show();

        // The listener has to be registered before doPullRefreshing below, which starts the first
        // load. Pulling down reloads the first page; pulling up fetches the page after the last
        // row.
        pull_refresh_list
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        mIsRefresh = true;
                        // 网络请求
                        asycData();

                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        mIsRefresh = false;

                        asycData();

                    }

                });
        // 设置最后更新时间
        setLastUpdateTime();
        // 进入界面自动刷新
        pull_refresh_list.doPullRefreshing(true, 0L);

        mListView.setDivider(null);
        // The empty view stays hidden until a load result decides otherwise.
        data_null_layout.setVisibility(View.GONE);

    }

    /**
     * 设置最后更新时间
     */
    private void setLastUpdateTime() {
        String text = formatDateTime(System.currentTimeMillis());
        pull_refresh_list.setLastUpdatedLabel(text);
    }

    /**
     * Shows the no-network message with a retry tap and empties mNetList, so a load-more has no
     * row to key from until a refresh fills the list again.
     */
    final void viewNoConnectLayout() {
        data_null_layout.setVisibility(View.VISIBLE);
        data_null_text.setText("网络不给力，点击屏幕重试");
        data_null_ico.setImageDrawable(getResources().getDrawable(
                R.drawable.no_net_ico));
        data_null_layout.setOnClickListener(ClickListener);
        mNetList.clear();
        listAdapter.notifyDataSetChanged();
        pull_refresh_list.onPullDownRefreshComplete();
        pull_refresh_list.onPullUpRefreshComplete();
    }

    /**
     * Tapping this layout loads the list again from the first page.
     */
    private void viewNoDataLayout() {
        data_null_layout.setVisibility(View.VISIBLE);
        data_null_text.setText("暂无数据");
        data_null_ico.setImageDrawable(getResources().getDrawable(
                R.drawable.data_null_ico));
        data_null_layout.setOnClickListener(ClickListener);
        loadingView.hide();
    }

    /**
     * Used for uncertified users. Unlike viewNoDataLayout, it sets no click listener and leaves
     * the loading overlay and the list untouched.
     */
    private void viewNoDataLayout2() {
        data_null_layout.setVisibility(View.VISIBLE);
        data_null_text.setText("暂无数据");
        data_null_ico.setImageDrawable(getResources().getDrawable(
                R.drawable.data_null_ico));
    }

    UserInfo userInfo;
    private boolean isLogin = false;
    private String status = "";

    /**
     * With no stored user, isLogin is false and status keeps its earlier value ("" on first use),
     * so the page takes the uncertified path.
     */
    private void initUserData() {
        try {
            userInfo = PreferencesUtil.getUserInfoBean();
            if (userInfo != null) {
                isLogin = true;
                status = userInfo.getCertificationStatus();
            } else {
                isLogin = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        //id对应
        ORDER_TYPE = types[tab.getPosition()];
        //清空所有条目内容
        mListView.setAdapter(null);
        // Ends the pull states too: a running load would swallow the new tab's refresh.
        pull_refresh_list.onPullDownRefreshComplete();
        pull_refresh_list.onPullUpRefreshComplete();
        initListView();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onResume() {

        // Reloads on every resume when certified, using the status read in onCreateView; the
        // stored user is not read again here.
        if (status.equals("0")) {
            initListView();
        }

        super.onResume();

    }

    /**
     * Handles the popup buttons built in createPopupWindow. Both buttons dismiss and drop the
     * popup, so the next createPopupWindow starts from null.
     */
    private View.OnClickListener popwindowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.popwindow_cancle_layout:
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                        mPopupWindow = null;
                    }
                    break;
                case R.id.popwindow_ok_layout:
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                        mPopupWindow = null;
                    }
                    return;

                default:
                    break;

            }
        }
    };
}
