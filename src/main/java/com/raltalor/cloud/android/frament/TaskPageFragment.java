/*
 * Shows the signed-in user's task orders in a pull-to-refresh list with two tabs. The tab
 * positions map to the status codes "1" and "0", which are sent as taskStatus. On creation and on
 * every resume, the fragment reads the cached user. Only if the certification status is "0" does
 * it build the list and start a refresh. Otherwise it shows the empty placeholder and leaves the
 * tabs without a selection listener. asycData posts the request to a callback, and
 * initRefreshListView then merges mNetData into mNetList for the adapter. Connection failures and
 * empty results switch to a placeholder wired to the fragment's click listener.
 */
package com.raltalor.cloud.android.frament;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshListView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TaskPageFragment extends AbsBaseFragment implements TabLayout.OnTabSelectedListener {

    public PullToRefreshListView pull_refresh_list;

    private TabLayout activity_orders_tab_layout;

    /**
     * The titles and the status codes are paired by index. onTabSelected indexes types with the
     * tab position, so both arrays must keep the same length and order.
     */
    private String[] titles = {"待作业", "已完成"};
    private String[] types = {"1", "0"};

    LoadingView loadingView;

    /**
     * 任务状态
     */
    private static String ORDER_TYPE = "1";
    /**
     * 每次加载的订单数量
     */
    public static final int LOAD_ITEM_COUNT = 5;
    /**
     * A pull-down asks for 10 items, while each pull-up asks for LOAD_ITEM_COUNT, which is 5. This
     * value is a String because it goes straight into a form parameter.
     */
    public static final String REFRESH_ITEM_COUNT = "10";

    private ListView mListView;
    private LinearLayout data_null_layout;
    private ImageView data_null_ico;
    private TextView data_null_text;

    OrderListAdapter listAdapter;

    private ArrayList<OrderBaseInfo> mNetList = new ArrayList<OrderBaseInfo>();
    ArrayList<OrderBaseInfo> mNetData = new ArrayList<OrderBaseInfo>();
    /**
     * Formats the last-updated label as month-day and 24-hour time, with no year.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");

    /**
     * True for a pull-down, which replaces the list, and false for a pull-up, which appends to it.
     * initRefreshListView branches on this flag.
     */
    boolean mIsRefresh = true;
    private boolean hasMoreData = true;
    /**
     * Reset to 5 on each refresh and raised by 5 on each pull-up. For example, it goes 5, then 10,
     * then 15 after two pull-ups.
     */
    private int startNum = LOAD_ITEM_COUNT;

    /**
     * Static, so it holds whichever activity last created this fragment's view.
     */
    public static Activity mactivity;
    protected LayoutInflater mInflater;

    OrderListVo orderListVo;
    Gson gson = new Gson();
    /**
     * The generic Type for OrderListVo, taken once per instance from a TypeToken subclass, for use
     * with gson.
     */
    Type type = new OrderListVoTypeToken(this).getType();

    private View.OnClickListener ClickListener = new TaskPageClickListener(this);

    /**
     * 判断当前用户是否已经登录
     */
    private boolean isLogin = false;
    /**
     * 当前登录用户信息
     */
    private UserInfo userInfo;
    /**
     * 实名认证状态 0已实名认证
     */
    private String status = "";

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Without a container nothing is set up, and null is returned.
        if (container != null) {
            // The inflated layout is kept in mViewGroup and reused. A later onCreateView skips
            // inflation but still re-reads the user and rebuilds the tabs.
            if (mViewGroup == null) {
                mViewGroup = (ViewGroup) inflater.inflate(R.layout.tasks, null);
            }
            mactivity = getActivity();

            if (loadingView == null)
                loadingView = new LoadingView(mactivity);
            initUserData();
            iniView();
            // Resets the status code to the first tab's value, because the static field may still
            // hold "0" from an earlier tab selection.
            ORDER_TYPE = "1";
            // Uncertified users get only the empty placeholder, with no list adapter and no
            // refresh.
            if (status.equals("0")) {
                initListView();
            } else {
                viewNoDataLayout2();
            }
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    /**
     * 连接服务器获取api数据
     */
    final void asycData() {
        if (NetworkManager.isNetworkConnected()) {
            // A refresh sends an empty createDate and asks for 10 items. A load-more sends the
            // createDate of the last item already shown and asks for 5.
            if (mIsRefresh) {
                startNum = LOAD_ITEM_COUNT;
                OkHttpUtils.post().url("exptech/authen/plantOrder/getPlantOrderList.jspx")
                        .addParams("createDate", "")
                        .addParams("length", REFRESH_ITEM_COUNT)
                        .addParams("taskStatus", ORDER_TYPE)
                        .buildWithHeader(PreferencesUtil.getUserCookie())
                        .execute(new TaskPageLoadCallback(this));
            } else {
                // The load-more branch reads the last element of mNetList, so that list must be
                // non-empty when a pull-up fires.
                startNum = startNum + LOAD_ITEM_COUNT;
                OkHttpUtils.post().url("exptech/authen/plantOrder/getPlantOrderList.jspx")
                        .addParams("createDate", mNetList.get(mNetList.size() - 1).getCreateDate())
                        .addParams("length", String.valueOf(LOAD_ITEM_COUNT))
                        .addParams("taskStatus", ORDER_TYPE)
                        .buildWithHeader(PreferencesUtil.getUserCookie())
                        .execute(new TaskPageReloadCallback(this));
            }
        } else {
            loadingView.hide();
            viewNoConnectLayout();
        }
    }

    /**
     * 获取当前登陆用户 检查是否已实名认证
     */
    private void initUserData() {
        // Any failure while reading the stored user is printed and leaves isLogin and status
        // unchanged. status starts empty, which counts as uncertified.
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

    private String formatDateTime(long timeStamp) {
        // A zero timestamp gives an empty label instead of the epoch time.
        return (0 == timeStamp ? "" : mDateFormat.format(new Date(timeStamp)));
    }

    /**
     * 初始化listview适配器
     */
    private void iniListAdapter() {
        // Each call creates a new adapter and item-click listener over mNetList and installs them
        // on mListView.
        listAdapter = new TaskPageAdapter(this, mContext, mNetList);
        mListView.setAdapter(listAdapter);
        mListView.setDivider(null);
        mListView.setOnItemClickListener(new TaskPageItemClickListener(this));
    }

    /**
     * 初始化控件
     */
    private void iniView() {
        activity_orders_tab_layout = (TabLayout) mViewGroup.findViewById(R.id.activity_orders_tab_layout);
        activity_orders_tab_layout.setTabMode(TabLayout.MODE_FIXED);
        activity_orders_tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Existing tabs are removed before adding, so repeated onCreateView calls do not duplicate
        // them.
        activity_orders_tab_layout.removeAllTabs();
        for (String str : titles) {
            activity_orders_tab_layout.addTab(activity_orders_tab_layout.newTab().setText(str));
        }
        // Only certified users get tab switching. For others the tabs are shown, but no selection
        // listener is attached.
        if (status.equals("0")) {
            activity_orders_tab_layout.setOnTabSelectedListener(this);
        }
        data_null_layout = (LinearLayout) mViewGroup.findViewById(R.id.data_null_layout);
        data_null_ico = (ImageView) mViewGroup.findViewById(R.id.data_null_ico);
        data_null_text = (TextView) mViewGroup.findViewById(R.id.data_null_text);
        pull_refresh_list = (PullToRefreshListView) mViewGroup.findViewById(R.id.pull_refresh_list);
    }

    /**
     * 点击上方标签，切换待作业、已完成
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 maps to "1" and position 1 maps to "0". The adapter is detached before
        // initListView builds a new one and refreshes.
        ORDER_TYPE = types[tab.getPosition()];
        mListView.setAdapter(null);
        initListView();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * 初始化listview
     */
    private void initListView() {
        pull_refresh_list.setPullLoadEnabled(true);
        pull_refresh_list.setScrollLoadEnabled(false);
        // mListView is assigned here, and iniListAdapter uses it, so this assignment must come
        // before the adapter call.
        mListView = pull_refresh_list.getRefreshableView();
        iniListAdapter();
        refreshListView();
    }

    /**
     * 刷新数据更新列表
     */
    final void refreshListView() {
        // Each call shows the loader and installs a new refresh listener. It then asks the list to
        // start a pull-down refresh and hides any placeholder.
        loadingView.show();
        pull_refresh_list.setOnRefreshListener(new TaskPageRefreshListener(this));
        this.setLastUpdateTime();
        pull_refresh_list.doPullRefreshing(true, 0);
        mListView.setDivider(null);
        data_null_layout.setVisibility(View.GONE);
    }

    /**
     * listview下拉刷新
     */
    final void initRefreshListView() {
        // For a refresh, mNetList is replaced by mNetData. An empty result shows the no-data
        // placeholder, ends both pull states and returns before the has-more flag or the timestamp
        // is updated.
        if (mIsRefresh) {
            if (!mNetList.isEmpty())
                mNetList.clear();

            mNetList.addAll(mNetData);
            if (mNetList.isEmpty()) {
                viewNoDataLayout();
                listAdapter.notifyDataSetChanged();
                pull_refresh_list.onPullDownRefreshComplete();
                pull_refresh_list.onPullUpRefreshComplete();
                return;
            } else {
                data_null_layout.setVisibility(View.GONE);
            }
        } else {
            // For a load-more, an empty page marks the end of data for this one update. For
            // example, with 10 items shown and 0 returned, setHasMoreData(false) is called and the
            // list stays at 10. hasMoreData is then set back to true.
            if (mNetData.isEmpty()) {
                hasMoreData = false;
            } else {
                mNetList.addAll(mNetData);
            }
        }
        listAdapter.notifyDataSetChanged();
        pull_refresh_list.onPullDownRefreshComplete();
        pull_refresh_list.onPullUpRefreshComplete();
        pull_refresh_list.setHasMoreData(hasMoreData);
        hasMoreData = true;
        setLastUpdateTime();
    }

    /**
     * 数据加载完成刷新提示
     */
    private void setLastUpdateTime() {
        String text = formatDateTime(System.currentTimeMillis());
        pull_refresh_list.setLastUpdatedLabel(text);
    }

    final void viewNoConnectLayout() {
        // Clears mNetList and notifies the adapter, so the list is empty behind the placeholder.
        // listAdapter must already exist when this runs.
        data_null_layout.setVisibility(View.VISIBLE);
        data_null_text.setText("网络不给力，点击屏幕重试");
        data_null_ico.setImageDrawable(getResources().getDrawable(R.drawable.network_ico));
        data_null_layout.setOnClickListener(ClickListener);
        mNetList.clear();
        listAdapter.notifyDataSetChanged();
        // Ends the pull states too: a retry starts a new refresh, which a running one would swallow.
        pull_refresh_list.onPullDownRefreshComplete();
        pull_refresh_list.onPullUpRefreshComplete();
    }

    private void viewNoDataLayout() {
        // Unlike the no-connection view, this keeps the list data and also hides the loading view.
        data_null_layout.setVisibility(View.VISIBLE);
        data_null_text.setText("暂无数据");
        data_null_ico.setImageDrawable(getResources().getDrawable(R.drawable.hint_null_data_ico));
        data_null_layout.setOnClickListener(ClickListener);
        loadingView.hide();
    }

    private void viewNoDataLayout2() {
        // Used for uncertified users. This method attaches no click listener and leaves the
        // loading view as it is.
        data_null_layout.setVisibility(View.VISIBLE);
        data_null_text.setText("暂无数据");
        data_null_ico.setImageDrawable(getResources().getDrawable(R.drawable.hint_null_data_ico));
    }


    @Override
    public void onResume() {
        // Only certified users reload. The list is rebuilt and refreshed on every resume,
        // including the first resume right after onCreateView has already done so.
        if (status.equals("0")) {
            initListView();
        }
        super.onResume();
    }


}
