/*
 * Lists flyers fetched from the server in pages and lets the user post a status change for one of
 * them after confirming in a popup. initListView binds an adapter over mNetList and starts a
 * pull-down refresh, and asycData posts either a first-page request or a next-page request keyed
 * by the last shown item's createDate. initRefreshListView merges mNetData, the latest page, into
 * mNetList according to mIsRefresh, and updates the empty view and the pull-list state.
 * createPopupWindow shows a full-screen confirmation whose two buttons share one listener, and
 * asycCancleFlyerData posts status 2 for the flyer at cancelFlyerIndex.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.raltalor.cloud.android.adapter.FlyerListViewAdapter;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.FlyerInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.vo.FlyerInfoListVo;
import com.raltalor.cloud.android.widget.LoadingView;
import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshListView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * TODO 管理设备飞手信息界面
 */
public class ManageFlyerActivity extends Activity {
    /**
     * A String because it goes straight into addParams; each refresh sends length "10".
     */
    public static final String REFRESH_ITEM_COUNT = "10";// 刷新时加载的条目数
    /**
     * Page size for load more, sent as "5"; startNum begins at this value and grows by it on each
     * load more.
     */
    public static final int LOAD_ITEM_COUNT = 5;// 加载更多时加载的条目数

    /**
     * 界面子控件
     */
    private LinearLayout activity_back;
    private LinearLayout activity_add;
    private LinearLayout data_null_layout;// 数据为空布局
    private ImageView data_null_ico;// 数据为ico
    private TextView data_null_text;// 数据为空文本

    /**
     * 适配器
     */
    private ListView mListView;
    private FlyerListViewAdapter flyerListViewAdapter;

    /**
     * 上下文
     */
    Context mContext;
    /**
     * 读取数据界面
     */
    LoadingView loadingView;
    /**
     * 服务器信息
     */
    ArrayList<FlyerInfo> mNetList = new ArrayList<FlyerInfo>();// 当前界面显示的数据
    /**
     * Holds only the latest page; initRefreshListView replaces mNetList with it on refresh and
     * appends it on load more.
     */
    ArrayList<FlyerInfo> mNetData = new ArrayList<FlyerInfo>();// 客戶端緩存的从服务器返回的数据
    /**
     * 时间显示格式
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * 刷新方式
     */
    boolean mIsRefresh = true;
    /**
     * 是否有更多数据
     */
    private boolean hasMoreData = true;
    /**
     * 控制加载位置
     */
    private int startNum = LOAD_ITEM_COUNT;

    Gson gson = new Gson();
    FlyerInfoListVo flyerInfoListVo;
    CommonVO commonVO;
    Type flyerInfoListVoType = new FlyerInfoListTypeToken(this).getType();
    Type commonVOType = new FlyerCommonTypeToken(this).getType();

    /**
     * 界面控件
     */
    public PullToRefreshListView pull_refresh_list;
    /**
     * At most one popup exists at a time: createPopupWindow dismisses the old one before making a
     * new one, and onDestroy dismisses the last.
     */
    PopupWindow mPopupWindow;
    private TextView operation_text;
    private LinearLayout cancle_layout;
    private LinearLayout ok_layout;

    /**
     * 行为记录
     */
    int cancelFlyerIndex = 0;
    FlyerInfo flyer;

    /**********************************************************系统函数*******************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flyer_list_layout);
        // Application context; createPopupWindow inflates the popup layout from it.
        mContext = this.getApplicationContext();
        // 初始化界面控件
        if (loadingView == null) {
            loadingView = new LoadingView(ManageFlyerActivity.this);
        }

        // initViews must come first, since initListView and the popup code use views that are only
        // looked up there.
        initViews();
        initListView();

    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the popup's window is not left attached after the activity is
        // destroyed.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        super.onDestroy();
    }

    /**
     * Back finishes on key-down and returns true so default handling is skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {// 按下的如果是BACK
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reloads the list from the server each time the activity returns to the foreground, including
     * right after onCreate's own call.
     */
    @Override
    protected void onResume() {
        initListView();
        super.onResume();
    }

    /********************************************************界面函数*********************************************************/

    private View.OnClickListener ClickListener = new FlyerClickListener(this);
    View.OnClickListener EditOrDeleteClickListener = new FlyerEditOrDeleteClickListener(this);
    /**
     * Set on both the cancel and the OK button of each confirmation popup.
     */
    private View.OnClickListener signOutClickListener = new FlyerPopupClickListener2(this);

    /**
     * TODO 初始化界面控件
     */
    private void initViews() {
        activity_back = (LinearLayout) findViewById(R.id.activity_back);
        activity_add = (LinearLayout) findViewById(R.id.activity_add);
        activity_back.setOnClickListener(ClickListener);
        // Back, add and the empty-state layout all share this one listener object.
        activity_add.setOnClickListener(ClickListener);
        data_null_layout = (LinearLayout) findViewById(R.id.data_null_layout);
        data_null_ico = (ImageView) findViewById(R.id.data_null_ico);
        data_null_text = (TextView) findViewById(R.id.data_null_text);
        pull_refresh_list = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
    }

    /**
     * TODO 弹出操作确认窗口
     * @param text 提示文本
     */
    final void createPopupWindow(String text) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without a parent, so the popup constructor below decides the view's size,
        // matching the parent in both directions.
        View popupWindowView = inflater
                .inflate(R.layout.common_popup_window, null);

        // A popup still showing is dismissed before its replacement is created, so repeated calls
        // never stack two windows.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        //创建窗口
        mPopupWindow = new PopupWindow(popupWindowView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup receives key events while shown; at full-screen size it leaves no
        // outside area to touch.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        // showAtLocation uses the fragment_main view only to find this activity's window, then
        // centres the popup with no offset.
        mPopupWindow.showAtLocation(
                (View) findViewById(R.id.fragment_main),
                Gravity.CENTER, 0, 0);

        // These fields are reassigned on every call, so they point at the buttons and text of the
        // popup shown most recently.
        operation_text = (TextView) popupWindowView
                .findViewById(R.id.operation_text);
        operation_text.setText(text);
        cancle_layout = (LinearLayout) popupWindowView
                .findViewById(R.id.cancle_layout);
        ok_layout = (LinearLayout) popupWindowView
                .findViewById(R.id.ok_layout);

        cancle_layout.setOnClickListener(signOutClickListener);
        ok_layout.setOnClickListener(signOutClickListener);
    }

    /**
     * TODO 初始化Listview
     */
    final void initListView() {
        // 显示数据读取界面
        loadingView.show();
        // 分页设置
        pull_refresh_list.setPullLoadEnabled(true);// 上拉显示加载更多
        pull_refresh_list.setScrollLoadEnabled(false);// 下滑到达底部是否自动加载更多
        // 绑定适配器
        mListView = pull_refresh_list.getRefreshableView();
        iniListAdapter();
        refreshListView();
    }

    /**
     * TODO 初始化适配器
     */
    private void iniListAdapter() {
        // 绑定适配器
        flyerListViewAdapter = new FlyerItemAdapter(ManageFlyerActivity.this,
                ManageFlyerActivity.this, mNetList);
        // A fresh adapter wraps the same mNetList object, so later clear and addAll calls on it
        // appear after notifyDataSetChanged.
        mListView.setAdapter(flyerListViewAdapter);
    }

    /**
     * TODO 刷新界面监听器
     */
    final void refreshListView() {
        // 刷新监听器
        pull_refresh_list
                .setOnRefreshListener(new FlyerRefreshListener(this));
        // 设置最近更新时间
        setLastUpdateTime();
        // 显示按下刷新按钮时的动画
        pull_refresh_list.doPullRefreshing(true, 0);
        mListView.setDivider(null);
        // Hides any empty or no-network view left from an earlier load before the new result
        // arrives.
        data_null_layout.setVisibility(View.GONE);
    }

    /**
     * TODO 更新刷新时间
     */
    private void setLastUpdateTime() {
        String text = formatDateTime(System.currentTimeMillis());
        pull_refresh_list.setLastUpdatedLabel(text);
    }

    /**
     * TODO 格式化当前时间
     */
    private String formatDateTime(long time) {
        // Zero gives an empty label rather than a formatted time.
        if (0 == time) {
            return "";
        }
        return mDateFormat.format(new Date(time));
    }

    /**
     * TODO 请求数据
     */
    final void asycData() {
        if (NetworkManager.isNetworkConnected()) {// 有网络连接
            if (mIsRefresh) {// 刷新数据
                // A refresh restarts paging: an empty createDate asks for the first page of
                // REFRESH_ITEM_COUNT items.
                startNum = LOAD_ITEM_COUNT;
                OkHttpUtils.post()
                        .url("exptech/assetsTeam/getUavUserList.jspx")
                        .addParams("createDate","")
                        .addParams("length", REFRESH_ITEM_COUNT)
                        .buildWithHeader(PreferencesUtil.getUserCookie())
                        .execute(new FlyerListCallback(this));

            } else {// 载入更多
                startNum += LOAD_ITEM_COUNT;
                // Load more uses the createDate of the last shown flyer as the cursor for the next
                // page, so mNetList must already hold at least one item.
                OkHttpUtils.post()
                        .url("exptech/assetsTeam/getUavUserList.jspx")
                        .addParams("createDate",mNetList.get(mNetList.size()-1).getCreateDate())
                        .addParams("length", String.valueOf(LOAD_ITEM_COUNT))
                        .buildWithHeader(PreferencesUtil.getUserCookie())
                        .execute(new FlyerListReloadCallback(this));
            }
        } else {
            // No request is sent here, so the loading view is hidden and the no-network view also
            // ends both pull animations.
            loadingView.hide();
            viewNoConnectLayout();
        }
    }

    /**
     * 刷新Listview数据
     */
    void initRefreshListView() {
        // On refresh mNetData replaces the list: a page of 10 shows 10 rows, while an empty page
        // shows the no-data view and returns before setHasMoreData and the label update.
        if (mIsRefresh) {// 刷新重载
            if (!mNetList.isEmpty()) {
                mNetList.clear();
            }
            mNetList.addAll(mNetData);
            if (mNetList.isEmpty()) {
                viewNoDataLayout();
                // 刷新适配器
                flyerListViewAdapter.notifyDataSetChanged();
                // 刷新完毕
                pull_refresh_list.onPullDownRefreshComplete();
                pull_refresh_list.onPullUpRefreshComplete();
                return;
            } else {
                data_null_layout.setVisibility(View.GONE);
            }
        } else {// 加载更多
            // On load more an empty page marks the end of the list; otherwise the page is appended
            // after the rows already shown.
            if (mNetData.isEmpty()) {
                hasMoreData = false;
            } else {
                mNetList.addAll(mNetData);
            }
        }
        // 刷新适配器
        flyerListViewAdapter.notifyDataSetChanged();
        // 刷新完毕
        pull_refresh_list.onPullDownRefreshComplete();
        pull_refresh_list.onPullUpRefreshComplete();
        // 设置有更多数据
        pull_refresh_list.setHasMoreData(hasMoreData);
        // Reset right after use, so the end-of-data state lasts only for this setHasMoreData call.
        hasMoreData = true;
        setLastUpdateTime();
    }

    /**
     * 展示网络异常视图
     */
    void viewNoConnectLayout() {
        data_null_layout.setVisibility(View.VISIBLE);
        data_null_text.setText("网络不给力，点击屏幕重试");
        data_null_ico.setImageDrawable(getResources().getDrawable(
                R.drawable.empty_data_layout_net_ico));
        data_null_layout.setOnClickListener(ClickListener);
        // Both pull directions are ended because either one could have started the request that
        // was not sent.
        pull_refresh_list.onPullDownRefreshComplete();
        pull_refresh_list.onPullUpRefreshComplete();
    }

    /**
     * 展示数据为空视图
     */
    private void viewNoDataLayout() {
        data_null_layout.setVisibility(View.VISIBLE);
        data_null_text.setText("暂无数据，点击屏幕重试");
        data_null_ico.setImageDrawable(getResources().getDrawable(
                R.drawable.empty_data_ico));
        data_null_layout.setOnClickListener(ClickListener);
    }

    /**********************************************************通信类方法*****************************************************/

    void asycCancleFlyerData() {
        if (NetworkManager.isNetworkConnected()) {// 有网络连接
            // Cleared before each request so no earlier response is left in it while this one
            // runs.
            commonVO = null;
            loadingView.show("正在处理...");
            // Sends the id of the flyer at cancelFlyerIndex with status 2 and an empty remark;
            // cancelFlyerIndex must still index a row of mNetList, which a refresh in between can
            // shrink.
            OkHttpUtils.post()
                    .url("exptech/assetsTeam/rejectAffiliated.jspx")
                    .addParams("uavUserId", mNetList.get(cancelFlyerIndex).getId())
                    .addParams("status", "2")
                    .addParams("remark", "")
                    .buildWithHeader(PreferencesUtil.getUserCookie())
                    .execute(new FlyerOperationCallback2(this));
        } else {
            ToastUtil.showShort("操作失败：未连接网络");
        }
    }

}
